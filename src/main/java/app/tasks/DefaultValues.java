package app.tasks;

import e0.w2;

public abstract class DefaultValues {
    public static final w2 defaultProvider;
    public static final AlphaLevels smallInsets;
    public static final AlphaLevels tinyInsets;

    static {
        DefaultLocalProvider defaultLocalProvider = new DefaultLocalProvider(0);
        // Wraps kind 0, which always returns DefaultStyle.INSTANCE.
        defaultProvider = new w2(defaultLocalProvider);
        // Each smallInsets value is twice the matching tinyInsets one, for example 0.16 against
        // 0.08.
        smallInsets = new AlphaLevels(0.16f, 0.24f, 0.08f, 0.24f);
        tinyInsets = new AlphaLevels(0.08f, 0.12f, 0.04f, 0.12f);
    }
}
