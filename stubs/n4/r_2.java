// Stand-in for kotlinx.coroutines.channels.Channel (minified name): s = trySend (handed to offer, trySend's Java-callable form).
package n4;

public interface r_2 extends kotlinx.coroutines.channels.Channel {
    default Object s(Object element) {
        return offer(element);
    }
}
