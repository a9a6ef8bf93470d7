// Stand-in for kotlin.collections.AbstractMap (minified name).
package p3;

public abstract class e_2 extends kotlin.collections.AbstractMap {
}
