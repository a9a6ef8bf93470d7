package app.event;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

/** Reads one JSON store file; null while the file does not exist. */
public final class NodeSettingReader {
    public final File file;

    public NodeSettingReader(File file) {
        this.file = file;
    }

    public String read() {
        return file.exists() ? FilesKt.readText(file, StandardCharsets.UTF_8) : null;
    }
}
