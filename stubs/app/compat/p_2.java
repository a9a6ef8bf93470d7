// Stand-in for androidx.emoji2.text.EmojiProcessor.ProcessorSm (minified name).
package app.compat;

public final class p_2 {
    public int a;
    public y2.s_2 c;
    public y2.s_2 d;
    public int e;
    public int f;

    public p_2(y2.s_2 root) {
        this.c = root;
    }

    public void a() {
    }

    public boolean b() {
        return false;
    }
}
