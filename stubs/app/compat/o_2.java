// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (minified name).
package app.compat;

public interface o_2 {
    Object a();

    boolean f(CharSequence text, int start, int end, t_2 rasterizer);
}
