package app.event;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

/** Replaces one JSON store file whole, through a temporary file and a rename. */
public final class NodeSettingWriter {
    public final File file;

    public NodeSettingWriter(File file) {
        this.file = file;
    }

    public void write(String text) {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        FilesKt.writeText(tmp, text, StandardCharsets.UTF_8);
        tmp.renameTo(file);
    }
}
