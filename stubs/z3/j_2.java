// Stand-in for kotlin.io.FilesKt (minified name): readText, writeText (UTF-8), deleteRecursively.
package z3;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class j_2 {
    public static String n(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void o(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static boolean l(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
