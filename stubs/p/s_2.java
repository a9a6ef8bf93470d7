// Stand-in for a Compose foundation Function2 lambda (minified name).
package p;

public interface s_2 extends b4.e_2 {
}
