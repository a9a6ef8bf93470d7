// Stand-in for kotlin.jvm.functions.Function0 (hand name): the top of the Function0 names, so b4.a_2 and b4.Function0 values cast to it.
package functions;

public interface Action extends kotlin.jvm.functions.Function0, o3.c_2 {
}
