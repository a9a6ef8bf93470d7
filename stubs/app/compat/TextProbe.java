// Stand-in for an emoji2/core text check base (hand-named library class).
package app.compat;

public abstract class TextProbe {
    public TextProbe(int kind) {
    }

    public abstract boolean isPrecomputed(CharSequence text);
}
