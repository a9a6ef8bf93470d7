// Stand-in for kotlin.random.AbstractPlatformRandom (minified name): a() is the java.util.Random behind Random.Default.
package f4;

public final class a_2 {
    public java.util.Random a() {
        return kotlin.random.PlatformRandomKt.asJavaRandom(kotlin.random.Random.Default);
    }
}
