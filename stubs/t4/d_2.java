// Stand-in for kotlinx.coroutines.sync.MutexImpl (minified name): an unlocked real mutex.
package t4;

public final class d_2 extends kotlinx.coroutines.sync.MutexImpl {
    public d_2() {
        super(false);
    }
}
