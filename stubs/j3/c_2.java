// Stand-in for kotlin.NoWhenBranchMatchedException (minified name; also KotlinNothingValueException's place).
package j3;

public final class c_2 extends kotlin.NoWhenBranchMatchedException {
}
