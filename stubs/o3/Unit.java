// Stand-in for kotlin.Unit (hand name): INSTANCE is kotlin.Unit.INSTANCE.
package o3;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
