// Stand-in for kotlinx.coroutines.channels.SendChannel (hand name): send is trySend, as n4.r_2.s.
package channels;

public interface EventChannel extends n4.r_2 {
    default Object send(Object element) {
        return s(element);
    }
}
