// Stand-in for androidx.emoji2.text.EmojiCompat.GlyphChecker (minified name).
package app.compat;

public interface g_2 {
}
