/*
 * Holds one shared e0.c0_2, built from a0.s_2(11) when the class initializes.
 */
package app.render;

public abstract class Defaults {

    public static final e0.c0_2 defaultProvider;

    static {
        a0.s_2 factory = new a0.s_2(11);
        defaultProvider = new e0.c0_2(factory);
    }
}
