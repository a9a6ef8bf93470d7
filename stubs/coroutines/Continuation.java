// Stand-in for kotlin.coroutines.Continuation (hand name).
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation {
}
