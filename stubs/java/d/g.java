// Stand-in for okio's Buffer, under the short name the d/ sources use.
package d;

/** Bytes held in a chain of segments starting at b; c is the number of bytes held. */
public class g {
    x b;
    long c;

    public byte readByte() {
        if (c == 0) throw new IllegalStateException("the buffer is empty");
        byte value = b.a[b.b++];
        consumed(1);
        return value;
    }

    /** Reads up to byteCount bytes from the head segment; -1 when empty. */
    public int read(byte[] sink, int offset, int byteCount) {
        E.a(sink.length, offset, byteCount);
        if (b == null) return -1;
        int toCopy = Math.min(byteCount, b.c - b.b);
        System.arraycopy(b.a, b.b, sink, offset, toCopy);
        b.b += toCopy;
        consumed(toCopy);
        return toCopy;
    }

    private void consumed(int byteCount) {
        c -= byteCount;
        if (b.b == b.c) b = b.f;
    }
}
