// Stand-in for a type of a suspend function's spilled local (hand name; not identified).
package layout;

public interface LayoutSource {
}
