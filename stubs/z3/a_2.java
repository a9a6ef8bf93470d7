// Stand-in for kotlin.io.NoSuchFileException / FileAlreadyExistsException (one minified name): a kotlin.io.FileSystemException.
package z3;

public final class a_2 extends kotlin.io.FileSystemException {
    public a_2(java.io.File file, java.io.File other, String reason) {
        super(file, other, reason);
    }
}
