// Stand-in for an unidentified Compose text type (minified name).
package z1;

public final class k_2 {
}
