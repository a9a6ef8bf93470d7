// Stand-in for a Compose pointer-input type (minified name).
package g1;

public final class b_2 {
}
