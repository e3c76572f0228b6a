/*
 * Presents g as an InputStream: reads delegate to a, read() returns -1 once a.c is not positive,
 * available() caps a.c at Integer.MAX_VALUE, and close() does nothing, leaving a usable.
 */
package d;

import java.io.InputStream;

class f extends InputStream {

    final g a;


    f(g buffer) {
        this.a = buffer;
    }

    @Override
    public int read() {
        return a.c > 0 ? a.readByte() & 0xff : -1;
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) {
        return a.read(data, offset, byteCount);
    }

    @Override
    public int available() {
        return (int) Math.min(a.c, Integer.MAX_VALUE);
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return a + ".inputStream()";
    }
}
