// Stand-in for okio's Util, under the short name the d/ sources use.
package d;

/** Range checks. */
public final class E {
    /** Throws unless [offset, offset + byteCount) lies within size. */
    public static void a(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "range " + offset + "+" + byteCount + " lies outside " + size);
        }
    }
}
