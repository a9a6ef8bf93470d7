package app.tasks;

import m.o0_2;

/**
 * One shared instance, built once when the class initialises.
 */
public abstract class DefaultConfig {
    public static final o0_2 defaultOptions = new o0_2(15, m.w_2.b, 2);
}
