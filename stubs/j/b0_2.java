// Stand-in for androidx.collection.MutableObjectIntMap (minified name).
package j;

public final class b0_2 {
}
