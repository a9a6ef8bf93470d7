// Stand-in for a Compose foundation node type (minified name).
package u;

public final class b_2 {
}
