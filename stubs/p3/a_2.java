// Stand-in for kotlin.collections.AbstractCollection (minified name).
package p3;

public abstract class a_2 extends kotlin.collections.AbstractCollection {
}
