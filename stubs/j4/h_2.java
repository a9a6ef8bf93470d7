// Stand-in for kotlin.sequences.SequencesKt (minified name): asSequence(Iterator).
package j4;

public final class h_2 {
    public static f c0(java.util.Iterator iterator) {
        return new a_2(kotlin.sequences.SequencesKt.asSequence(iterator));
    }
}
