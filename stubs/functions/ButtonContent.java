// Stand-in for kotlin.jvm.functions.Function3 (hand name): the same interface as b4.Function3.
package functions;

public interface ButtonContent extends b4.Function3 {
}
