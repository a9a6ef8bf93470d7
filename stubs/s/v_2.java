// Stand-in for a Compose foundation.layout class (minified name; not identified) made by a default-value factory.
package s;

public final class v_2 {
}
