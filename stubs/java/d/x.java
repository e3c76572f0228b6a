// Stand-in for okio's Segment, under the short name the d/ sources use.
package d;

/** A run of bytes in a buffer: data a, readable from b up to c, then the next segment f. */
public final class x {
    final byte[] a;
    int b;
    int c;
    x f;

    public x(byte[] data, int pos, int limit) {
        this.a = data;
        this.b = pos;
        this.c = limit;
    }
}
