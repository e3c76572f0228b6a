/*
 * Presents a Buffer as an InputStream: reads delegate to buffer, read() returns -1 once
 * buffer.size is not positive, available() caps buffer.size at Integer.MAX_VALUE, and close() does
 * nothing, leaving buffer usable.
 */
package okio;

import java.io.InputStream;

class BufferInputStream extends InputStream {

    final Buffer buffer;


    BufferInputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.size > 0 ? buffer.readByte() & 0xff : -1;
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) {
        return buffer.read(data, offset, byteCount);
    }

    @Override
    public int available() {
        return (int) Math.min(buffer.size, Integer.MAX_VALUE);
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return buffer + ".inputStream()";
    }
}
