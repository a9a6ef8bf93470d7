// Stand-in for androidx.compose.runtime.MutableIntState (minified Compose name): g() reads, h(int) writes.
package e0;

public final class i1_2 {
    private int value;

    public int g() {
        return value;
    }

    public void h(int value) {
        this.value = value;
    }
}
