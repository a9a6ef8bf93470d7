// Stand-in for kotlin.jvm.functions.Function2 (hand name): the same interface as b4.Function2.
package functions;

public interface ComposeFunction extends b4.Function2 {
}
