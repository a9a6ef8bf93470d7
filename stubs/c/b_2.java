// Stand-in for a Compose foundation Function1 lambda (minified name).
package c;

public interface b_2 extends b4.c_2 {
}
