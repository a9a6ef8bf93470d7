// Stand-in for androidx.compose.runtime.MutableState (real Compose name): the top of the MutableState names (e0.c1_2, runtime.MutableState); e0.l1_2 is the one state class.
package androidx.compose.runtime;

public interface MutableState extends State {
    void setValue(Object value);
}
