// Stand-in for the Compose change callback (a Function0, minified name).
package a2;

public interface c_2 extends b4.a_2 {
}
