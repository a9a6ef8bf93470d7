// Stand-in for a Compose pointer-input node interface (minified name).
package g1;

public interface u_2 {
}
