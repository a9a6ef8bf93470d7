/*
 * Unpacks a gzip-compressed tar stream into a destination directory while keeping every entry
 * inside it. extract reads 512-byte headers in a loop and holds GNU long-name and PAX path records
 * until the next real entry uses them. It passes each entry name through normalizePath and
 * checkSafePath before it writes regular files, hard links, symbolic links or directories. The
 * static helpers decode header fields and keep the stream aligned on 512-byte blocks. Modes go
 * through applyPermissions, with directories handled only after every entry is written, and a
 * TarProgress carries the running byte total that is checked against maxBytes.
 */
package app.installer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.zip.GZIPInputStream;

import collections.ListIterable;
import core.FailureCheckKt;
import iterators.ReverseIterator;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TarExtractor {
    public static final TarExtractor INSTANCE = new TarExtractor();

    /**
     * Turns an archive name into a relative path: backslashes become slashes, leading "./" is
     * stripped, and empty or "." parts are dropped. It returns null for absolute names, names
     * containing NUL or any ".." part; "./usr//bin/./ls" gives "usr/bin/ls", and "a/../b" gives
     * null.
     */
    public static String normalizePath(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String path = StringsKt.replace(name, '\\', '/', false);
        while (StringsKt.startsWith(path, "./", false)) {
            path = path.substring(2);
            Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
        }
        // An empty result tells extract that the entry names the root itself, so it skips the
        // entry's data instead of writing anything.
        if (path.equals(".") || path.length() == 0) {
            return "";
        }
        if (StringsKt.startsWith(path, "/", false)) {
            return null;
        }
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == 0) {
                return null;
            }
        }
        ArrayList parts = new ArrayList();
        for (Object obj : StringsKt.split(path, new char[]{'/'}, false, 0)) {
            String part = (String) obj;
            if (part.length() > 0 && !part.equals(".")) {
                parts.add(obj);
            }
        }
        if (!parts.isEmpty()) {
            for (Object part : parts) {
                if (Intrinsics.areEqual((String) part, "..")) {
                    return null;
                }
            }
        }
        return CollectionsKt.joinToString(parts, "/", "", "", -1, "...", null);
    }

    /** Reads a tar numeric field, either base-256 binary or octal text. */
    public static long readNumber(byte[] buf, int offset, int sz) {
        // In the binary form the marker byte's other bits are ignored and the next sz-1 bytes are
        // read big-endian; otherwise the NUL-terminated text is parsed as octal, so "00000001750"
        // gives 1000 and blank text gives 0.
        if ((buf[offset] & 128) != 0) {
            long value = 0;
            for (int i = offset + 1; i < offset + sz; i++) {
                value = (value << 8) | (((long) buf[i]) & 255);
            }
            return value;
        }
        String text = StringsKt.trim(readTarString(buf, offset, sz)).toString();
        if (text.length() == 0) {
            return 0L;
        }
        CharsKt.checkRadix(8);
        return Long.parseLong(text, 8);
    }

    /**
     * Bytes needed to reach the next 512-byte boundary: size 1000 gives 24, while 1024 and 0 give
     * 0, because the outer % 512 turns a full 512 into 0.
     */
    public static long blockPadding(long size) {
        return (512 - (size % ((long) 512))) % ((long) 512);
    }

    /** Ensures no parent component of the path is a symlink or a non-directory. */
    public static void checkSafePath(Path root, String relPath) throws InstallException {
        // Only parent components are checked, because the last part is the entry itself and
        // extract handles it by type; for "usr/bin/ls" it tests root/usr and root/usr/bin, and
        // components that do not exist yet pass.
        List parts = StringsKt.split(relPath, new char[]{'/'}, false, 0);
        int last = parts.size() - 1;
        for (int i = 0; i < last; i++) {
            root = root.resolve((String) parts.get(i));
            Intrinsics.checkNotNullExpressionValue(root, "resolve(...)");
            if (Files.isSymbolicLink(root)) {
                throw new InstallException("unsafe_path");
            }
            if (Files.exists(root, new LinkOption[]{LinkOption.NOFOLLOW_LINKS}) && !Files.isDirectory(root, LinkOption.NOFOLLOW_LINKS)) {
                throw new InstallException("unsafe_path");
            }
        }
    }

    public static void applyPermissions(Path file, int mode) {
        Object result;
        HashSet permissions = new HashSet();
        for (PosixFilePermission posixFilePermission : PosixFilePermission.values()) {
            // PosixFilePermission ordinals run from OWNER_READ at 0 to OTHERS_EXECUTE at 8,
            // matching mode bits 0400 down to 0001, so 0755 gives owner rwx plus group and other
            // r-x; setuid, setgid and sticky bits are dropped.
            if (((1 << (8 - posixFilePermission.ordinal())) & mode) != 0) {
                permissions.add(posixFilePermission);
            }
        }
        // Owner read and write are always added, plus owner execute on directories, so even mode 0
        // leaves files writable and directories traversable for the extracting process.
        permissions.add(PosixFilePermission.OWNER_READ);
        if (Files.isDirectory(file, new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
            permissions.addAll(CollectionsKt.listOf(new PosixFilePermission[]{PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_EXECUTE}));
        } else {
            permissions.add(PosixFilePermission.OWNER_WRITE);
        }
        try {
            result = Files.setPosixFilePermissions(file, permissions);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (FailureCheckKt.exceptionOrNull(result) != null) {
            // Fall back to the coarser java.io.File permission setters
            File fallback = file.toFile();
            // When the POSIX call fails, readable is set for everyone only if a group or other
            // read bit (044) is set; executable is set if any execute bit (0111) is set, and for
            // everyone only if group or other has one (011).
            fallback.setReadable(true, (mode & 0x24) == 0);
            fallback.setExecutable((mode & 0x49) != 0, (mode & 9) == 0);
        }
    }

    /**
     * Reads and discards exactly n bytes in chunks of at most 16 KiB; a stream that ends early
     * counts as a truncated archive, and n of 0 reads nothing.
     */
    public static void skipFully(GZIPInputStream gzIn, long n) throws IOException, InstallException {
        byte[] buffer = new byte[16384];
        while (n > 0) {
            int read = gzIn.read(buffer, 0, (int) Math.min(16384, n));
            if (read < 0) {
                throw new InstallException("bad_tar");
            }
            n -= (long) read;
        }
    }

    /**
     * The string ends at the first NUL or after len bytes, whichever comes first, so a full
     * 100-byte name with no terminator is still read whole.
     */
    public static String readTarString(byte[] buf, int offset, int len) {
        int end = offset;
        while (end < offset + len && buf[end] != 0) {
            end++;
        }
        return new String(buf, offset, end - offset, Charsets.UTF_8);
    }

    /**
     * Reads a metadata entry body of at most 1 MiB, then skips its padding so the stream sits on
     * the next header; read can return fewer bytes than asked, hence the fill loop.
     */
    public final String readEntryString(GZIPInputStream gzIn, long size) throws IOException, InstallException {
        if (size > 1048576) {
            throw new InstallException("bad_tar");
        }
        int length = (int) size;
        byte[] buffer = new byte[length];
        if (size > 0) {
            int filled = 0;
            while (filled < length) {
                int read = gzIn.read(buffer, filled, length - filled);
                if (read < 0) {
                    throw new InstallException("bad_tar");
                }
                filled += read;
            }
        }
        skipFully(gzIn, blockPadding(size));
        return new String(buffer, Charsets.UTF_8);
    }

    /**
     * Returns a TarProgress whose bytesWritten sums the declared sizes of regular files; it fails
     * with "bad_tar", "unsafe_path" or "too_big", and ends quietly at an all-zero block or when
     * fewer than 512 header bytes remain.
     */
    public final TarProgress extract(GZIPInputStream gzIn, File dest, long maxBytes) throws IOException, InstallException {
        // Every target is compared with startsWith against this absolute, normalized root.
        Path root = dest.toPath().toAbsolutePath().normalize();
        Files.createDirectories(root);
        TarProgress tarProgress = new TarProgress();
        tarProgress.bytesWritten = 0L;
        byte[] header = new byte[512];
        ArrayList directories = new ArrayList();
        // Pending names from 'L', 'K' and 'x' headers; each applies only to the next real entry
        // and is cleared after it.
        String longName = null;
        String longLinkName = null;
        String paxPath = null;
        String paxLinkPath = null;
        while (true) {
            int filled = 0;
            while (filled < 512) {
                int read = gzIn.read(header, filled, 512 - filled);
                if (read < 0) {
                    break;
                }
                filled += read;
            }
            if (filled < 512) {
                break;
            }
            // An all-zero block marks the end of the archive
            boolean emptyBlock = true;
            for (int i = 0; i < 512; i++) {
                if (header[i] != 0) {
                    emptyBlock = false;
                    break;
                }
            }
            if (emptyBlock) {
                break;
            }
            // Offsets follow the ustar header layout: name at 0, mode at 100, size at 124, type at
            // 156, link name at 157, magic at 257 and prefix at 345.
            char type = (char) header[156];
            long size = readNumber(header, 124, 12);
            if (size < 0) {
                throw new InstallException("bad_tar");
            }
            String headerName = readTarString(header, 0, 100);
            // With a ustar magic, a non-empty prefix is joined to the name, so prefix "usr/share"
            // and name "doc/x" give "usr/share/doc/x".
            if (StringsKt.startsWith(readTarString(header, 257, 6), "ustar", false)) {
                String prefix = readTarString(header, 345, 155);
                if (prefix.length() > 0) {
                    headerName = prefix + "/" + headerName;
                }
            }
            String headerLinkName = readTarString(header, 157, 100);
            if (type == 'K') {
                longLinkName = StringsKt.trimEnd(readEntryString(gzIn, size), (char) 0);
            } else if (type == 'L') {
                longName = StringsKt.trimEnd(readEntryString(gzIn, size), (char) 0);
            } else if (type == 'g') {
                skipFully(gzIn, blockPadding(size) + size);
            } else if (type == 'x') {
                // PAX extended header: records of the form "<length> <key>=<value>\n"
                String records = readEntryString(gzIn, size);
                ArrayList entries = new ArrayList();
                byte[] bytes = records.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                int pos = 0;
                // For "27 path=some/long/name.txt\n" the length has 2 digits, so the record text
                // is 27-2-2 = 23 bytes after the space, "path=some/long/name.txt", and pos
                // advances by 27.
                while (pos < bytes.length) {
                    int space = pos;
                    while (space < bytes.length && bytes[space] != 32) {
                        space++;
                    }
                    int digits = space - pos;
                    Integer lengthOrNull = StringsKt.toIntOrNull(new String(bytes, pos, digits, Charsets.UTF_8));
                    if (lengthOrNull == null) {
                        break;
                    }
                    int recordLength = lengthOrNull;
                    // A malformed length, too short to hold its own digits, the space and the
                    // newline, stops parsing; records read so far are still used.
                    if (recordLength < digits + 2) {
                        break;
                    }
                    // pos advances by the declared length, so a record that runs past the end of
                    // the data ends parsing.
                    pos += recordLength;
                    if (pos > bytes.length) {
                        break;
                    }
                    String record = new String(bytes, space + 1, recordLength - digits - 2, Charsets.UTF_8);
                    int separator = StringsKt.indexOf(record, '=', 0, false);
                    // Records with no '=' or an empty key are dropped.
                    if (separator > 0) {
                        String key = record.substring(0, separator);
                        Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                        String value = record.substring(separator + 1);
                        Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                        entries.add(new Pair(key, value));
                    }
                }
                // Only path and linkpath are used; a later record with the same key replaces an
                // earlier one.
                for (Object obj : entries) {
                    Pair entry = (Pair) obj;
                    String key = (String) entry.getFirst();
                    if (Intrinsics.areEqual(key, "path")) {
                        paxPath = (String) entry.getSecond();
                    } else if (Intrinsics.areEqual(key, "linkpath")) {
                        paxLinkPath = (String) entry.getSecond();
                    }
                }
            } else {
                String entryPath;
                String linkTarget;
                // Name precedence is PAX path, then GNU long name, then header name; the link
                // target follows the same order with linkpath, long link name and header link
                // name.
                if (paxPath == null) {
                    if (longName == null) {
                        longName = headerName;
                    }
                    entryPath = longName;
                } else {
                    entryPath = paxPath;
                }
                if (paxLinkPath == null) {
                    if (longLinkName == null) {
                        linkTarget = headerLinkName;
                    } else {
                        linkTarget = longLinkName;
                    }
                } else {
                    linkTarget = paxLinkPath;
                }
                // Masking to 07777 keeps the 12 permission and special bits; applyPermissions uses
                // only the low nine.
                int mode = ((int) readNumber(header, 100, 8)) & 4095;
                String relPath = normalizePath(entryPath);
                if (relPath == null) {
                    throw new InstallException("unsafe_path");
                }
                // Names that mean the root itself, such as "./", have nothing to write, so only
                // their data is skipped.
                if (relPath.length() == 0) {
                    skipFully(gzIn, blockPadding(size) + size);
                } else {
                    checkSafePath(root, relPath);
                    // A second containment check after normalize rejects any target that resolves
                    // outside root.
                    Path target = root.resolve(relPath).normalize();
                    if (!target.startsWith(root)) {
                        throw new InstallException("unsafe_path");
                    }
                    // NUL, '0' and '7' are regular files; the declared size is added before any
                    // data is written, so an entry that would push the total past maxBytes fails
                    // before writing.
                    if (type == 0 || type == '0' || type == '7') {
                        if ((tarProgress.bytesWritten += size) > maxBytes) {
                            throw new InstallException("too_big");
                        }
                        Files.createDirectories(target.getParent());
                        // An existing directory is rejected, while any other existing entry,
                        // including a symlink, is deleted so that newOutputStream creates a new
                        // file instead of writing through a link.
                        if (Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
                            throw new InstallException("unsafe_path");
                        }
                        Files.deleteIfExists(target);
                        OutputStream out = Files.newOutputStream(target);
                        try {
                            byte[] chunk = new byte[65536];
                            long remaining = size;
                            while (remaining > 0) {
                                int read = gzIn.read(chunk, 0, (int) Math.min(65536, remaining));
                                if (read < 0) {
                                    throw new InstallException("bad_tar");
                                }
                                out.write(chunk, 0, read);
                                remaining -= (long) read;
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(out, th);
                            }
                        }
                        CloseableKt.closeFinally(out, null);
                        skipFully(gzIn, blockPadding(size));
                        applyPermissions(target, mode);
                    } else if (type == '1') {
                        // A hard-link target is an archive path resolved inside root by the same
                        // rules as entry names, and it must already exist there as a regular file,
                        // so it must come earlier in the archive.
                        String linkRelPath = normalizePath(linkTarget);
                        if (linkRelPath == null) {
                            throw new InstallException("unsafe_path");
                        }
                        checkSafePath(root, linkRelPath);
                        Path source = root.resolve(linkRelPath).normalize();
                        if (!source.startsWith(root) || !Files.isRegularFile(source, LinkOption.NOFOLLOW_LINKS)) {
                            throw new InstallException("unsafe_path");
                        }
                        Files.createDirectories(target.getParent());
                        if (Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
                            throw new InstallException("unsafe_path");
                        }
                        Files.deleteIfExists(target);
                        Object result;
                        try {
                            result = Files.createLink(target, source);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        // Copy the file when hard links are not supported
                        if (FailureCheckKt.exceptionOrNull(result) != null) {
                            Files.copy(source, target, StandardCopyOption.COPY_ATTRIBUTES);
                        }
                        skipFully(gzIn, blockPadding(size) + size);
                    } else if (type == '2') {
                        // The link text is written as given, relative or absolute, after only a
                        // length and NUL check; a later entry whose parent path passes through the
                        // link is rejected by checkSafePath.
                        if (linkTarget.length() == 0 || linkTarget.length() > 4096 || linkTarget.indexOf(0) >= 0) {
                            throw new InstallException("bad_tar");
                        }
                        Files.createDirectories(target.getParent());
                        if (Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
                            throw new InstallException("unsafe_path");
                        }
                        Files.deleteIfExists(target);
                        Files.createSymbolicLink(target, Paths.get(linkTarget));
                        skipFully(gzIn, blockPadding(size) + size);
                    } else if (type == '5') {
                        if (Files.isSymbolicLink(target)) {
                            throw new InstallException("unsafe_path");
                        }
                        Files.createDirectories(target);
                        // The mode is kept for the final pass, so the directory keeps its default
                        // permissions while later entries are written into it.
                        directories.add(new Pair(target, Integer.valueOf(mode)));
                        skipFully(gzIn, blockPadding(size) + size);
                    } else {
                        // Other types, such as device nodes ('3', '4') and FIFOs ('6'), are
                        // skipped along with any data.
                        skipFully(gzIn, blockPadding(size) + size);
                    }
                }
                // Clearing here ties pending names to exactly one entry, even when that entry was
                // skipped.
                longName = null;
                longLinkName = null;
                paxPath = null;
                paxLinkPath = null;
            }
        }
        // Directory permissions are applied last, deepest first
        Iterator iterator = new ListIterable(directories).iterator();
        while (true) {
            // Walks the recorded list backwards through the reverse iterator's underlying
            // ListIterator, so a directory listed after its parent gets its mode first.
            ListIterator listIterator = ((ReverseIterator) iterator).delegate;
            if (!listIterator.hasPrevious()) {
                return tarProgress;
            }
            Pair pair = (Pair) listIterator.previous();
            applyPermissions((Path) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
    }
}
