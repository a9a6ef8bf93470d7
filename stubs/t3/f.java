// Stand-in for emoji2 MetadataRepoLoaderCallback merged with Compose RoundRect.isSimple (minified name).
package t3;

public abstract class f {
    public static boolean i(w0.d_2 r) {
        return r.e == r.f_2 && r.e == r.g && r.e == r.h && (int) (r.e >> 32) == (int) r.e;
    }

    public abstract void j(Throwable error);

    public abstract void k(f1.c_2 metadataRepo);
}
