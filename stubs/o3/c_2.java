// Stand-in for kotlin.Function (minified name): the marker every function name extends.
package o3;

public interface c_2 extends kotlin.Function {
}
