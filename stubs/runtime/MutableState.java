// Stand-in for androidx.compose.runtime.MutableState (hand name): the bottom of the MutableState names, implemented by the state class e0.l1_2.
package runtime;

public interface MutableState extends e0.c1_2 {
}
