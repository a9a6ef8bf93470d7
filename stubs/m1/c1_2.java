// Stand-in for a Compose ui node type passed to the merged foundation coroutine PrepareTask (minified Compose name).
package m1;

public interface c1_2 {
}
