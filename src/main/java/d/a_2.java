/*
 * Wraps sink a so every write, flush and close runs between b.enter() and b.exit(...), with b also
 * returned from timeout(). write splits a large request into passes of up to about 0x10000 bytes,
 * each timed on its own, and lowers byteCount only after a pass succeeds.
 */
package d;

import java.io.IOException;

class a_2 implements A {
    final c_2 b;
    final A a;

    a_2(c_2 timeout, A sink) {
        this.b = timeout;
        this.a = sink;
    }

    @Override public void write(final g source, long byteCount)
            throws IOException {
        E.a(source.c, 0L, byteCount);

        while (byteCount > 0L) {
            // Count how much to write in this pass.
            long toWrite = 0L;
            // toWrite grows step by step until it reaches 0x10000 or is clamped to the remaining
            // byteCount; for example, 100 bytes left and an 8192-byte step give toWrite 100.
            for (x segment = source.b; toWrite < 0x10000; segment = segment.f) {
                int segmentSize = segment.c - segment.b;
                toWrite += segmentSize;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }

            // Emit one write. Only this section is subject to the timeout.
            boolean throwOnTimeout = false;
            b.enter();
            try {
                a.write(source, toWrite);
                byteCount -= toWrite;
                // throwOnTimeout becomes true only after a completed write, so the finally call
                // passes false whenever a.write threw.
                throwOnTimeout = true;
            } catch (IOException e) {
                // A failed write is rethrown as whatever b.exit(e) returns.
                throw b.exit(e);
            } finally {
                b.exit(throwOnTimeout);
            }
        }
    }

    @Override public void flush() throws IOException {
        boolean throwOnTimeout = false;
        b.enter();
        try {
            a.flush();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw b.exit(e);
        } finally {
            b.exit(throwOnTimeout);
        }
    }

    @Override public void close() throws IOException {
        boolean throwOnTimeout = false;
        b.enter();
        try {
            a.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw b.exit(e);
        } finally {
            b.exit(throwOnTimeout);
        }
    }

    @Override public D timeout() {
        return b;
    }

    @Override public String toString() {
        return "AsyncTimeout.sink(" + a + ")";
    }
}
