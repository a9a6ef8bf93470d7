// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (minified name).
package app.compat;

public final class t_2 {
    public int c;

    public q3.e_2 b() {
        return null;
    }
}
