// Stand-in for kotlin.sequences.ConstrainedOnceSequence (minified name): wraps the real once-only sequence.
package j4;

import java.util.Iterator;

public final class a_2 implements f {
    private final kotlin.sequences.Sequence sequence;

    public a_2(kotlin.sequences.Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
