/*
 * Builds small ustar archives by hand, gzips them and checks TarExtractor.extract on them. entry
 * writes each header block with name, mode, size, type, link name and checksum, then the padded
 * data. gz appends the two zero end blocks and compresses the whole archive. The tests check that
 * files, directories and symlinks are written and counted. They also check that entries escaping
 * the target, passing through a symlink or exceeding the limit end with an InstallException code.
 */
package app.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TarExtractorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** One ustar entry: header block, then the data padded to 512 bytes. */
    static void entry(ByteArrayOutputStream out, String name, char type, String link, byte[] data) {
        byte[] h = new byte[512];
        put(h, 0, name);
        // Directories get mode 0755 and other entries 0644, written as seven octal digits.
        put(h, 100, String.format("%07o", type == '5' ? 0755 : 0644));
        // Size as 11 octal digits; 600 bytes becomes 00000001130.
        put(h, 124, String.format("%011o", data.length));
        put(h, 136, String.format("%011o", 0));
        h[156] = (byte) type;
        put(h, 157, link);
        put(h, 257, "ustar");
        // The checksum field counts as eight spaces while the sum is taken; the sum of all 512
        // unsigned bytes is then written as six octal digits.
        for (int i = 148; i < 156; i++) h[i] = ' ';
        int sum = 0;
        for (byte b : h) sum += b & 255;
        put(h, 148, String.format("%06o", sum));
        out.write(h, 0, 512);
        out.write(data, 0, data.length);
        // Pads the data to the next 512-byte boundary by the extractor's own rule, so 6 bytes of
        // data are followed by 506 of padding.
        out.write(new byte[(int) TarExtractor.blockPadding(data.length)], 0, (int) TarExtractor.blockPadding(data.length));
    }

    static void put(byte[] h, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, h, at, b.length);
    }

    static GZIPInputStream gz(ByteArrayOutputStream tar) throws Exception {
        // Two zero blocks, 1024 bytes in all, mark the end of the archive.
        tar.write(new byte[1024], 0, 1024);
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (GZIPOutputStream g = new GZIPOutputStream(z)) {
            g.write(tar.toByteArray());
        }
        return new GZIPInputStream(new ByteArrayInputStream(z.toByteArray()));
    }

    @Test
    public void extractsFilesDirectoriesAndSymlinks() throws Exception {
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        byte[] hello = "hello\n".getBytes(StandardCharsets.UTF_8);
        entry(tar, "./usr/", '5', "", new byte[0]);
        entry(tar, "./usr/bin/hi", '0', "", hello);
        entry(tar, "./usr/bin/hello", '2', "hi", new byte[0]);
        File dest = tmp.newFolder("root");

        // The limit of 1000 bytes is well above the 6 bytes written.
        TarProgress progress = TarExtractor.INSTANCE.extract(gz(tar), dest, 1000);

        // Only file data counts toward bytesWritten; the directory and the symlink add nothing.
        assertEquals(hello.length, progress.bytesWritten);
        assertTrue(new File(dest, "usr").isDirectory());
        assertArrayEquals(hello, Files.readAllBytes(new File(dest, "usr/bin/hi").toPath()));
        assertEquals("hi", Files.readSymbolicLink(new File(dest, "usr/bin/hello").toPath()).toString());
    }

    @Test
    public void refusesEscapingPathsSymlinkedParentsAndOversizedEntries() throws Exception {
        ByteArrayOutputStream escape = new ByteArrayOutputStream();
        // The name climbs out of the target folder and would land in the temporary root, so
        // extraction stops with unsafe_path.
        entry(escape, "../evil", '0', "", new byte[] {1});
        assertRefused(escape, "unsafe_path", 1000);
        assertFalse(new File(tmp.getRoot(), "evil").exists());

        ByteArrayOutputStream throughLink = new ByteArrayOutputStream();
        // A symlink to /tmp followed by a file under it: writing through the link would leave the
        // target, so this is also unsafe_path.
        entry(throughLink, "out", '2', "/tmp", new byte[0]);
        entry(throughLink, "out/x", '0', "", new byte[] {1});
        assertRefused(throughLink, "unsafe_path", 1000);

        ByteArrayOutputStream big = new ByteArrayOutputStream();
        entry(big, "big", '0', "", new byte[600]);
        // 600 bytes against a limit of 500 ends with too_big.
        assertRefused(big, "too_big", 500);
    }

    void assertRefused(ByteArrayOutputStream tar, String code, long max) throws Exception {
        try {
            TarExtractor.INSTANCE.extract(gz(tar), tmp.newFolder(), max);
            fail("extracted");
        } catch (InstallException e) {
            assertEquals(code, e.code);
        }
    }
}
