// Stand-in for kotlin.sequences.Sequence (minified name).
package j4;

public interface f extends kotlin.sequences.Sequence {
}
