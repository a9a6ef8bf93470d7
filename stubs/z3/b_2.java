// Stand-in for kotlin.io.FileSystemException (minified name).
package z3;

public final class b_2 extends kotlin.io.FileSystemException {
    public b_2(java.io.File file, java.io.File other, String reason) {
        super(file, other, reason);
    }
}
