// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (minified name).
package app.compat;

public final class t_2 {
    public int c;

    public q3.e_2 b() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
