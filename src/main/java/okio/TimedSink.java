/*
 * Wraps sink so every write, flush and close runs between timeout.enter() and timeout.exit(...),
 * with timeout also returned from timeout(). write splits a large request into passes of up to
 * about 0x10000 bytes, each timed on its own, and lowers byteCount only after a pass succeeds.
 */
package okio;

import java.io.IOException;

class TimedSink implements Sink {
    final AsyncTimeout timeout;
    final Sink sink;

    TimedSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override public void write(final Buffer source, long byteCount)
            throws IOException {
        Util.checkOffsetAndCount(source.size, 0L, byteCount);

        while (byteCount > 0L) {
            // Count how much to write in this pass.
            long toWrite = 0L;
            // toWrite grows step by step until it reaches 0x10000 or is clamped to the remaining
            // byteCount; for example, 100 bytes left and an 8192-byte step give toWrite 100.
            for (Segment segment = source.head; toWrite < 0x10000; segment = segment.next) {
                int segmentSize = segment.limit - segment.pos;
                toWrite += segmentSize;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }

            // Emit one write. Only this section is subject to the timeout.
            boolean throwOnTimeout = false;
            timeout.enter();
            try {
                sink.write(source, toWrite);
                byteCount -= toWrite;
                // throwOnTimeout becomes true only after a completed write, so the finally call
                // passes false whenever sink.write threw.
                throwOnTimeout = true;
            } catch (IOException e) {
                // A failed write is rethrown as whatever timeout.exit(e) returns.
                throw timeout.exit(e);
            } finally {
                timeout.exit(throwOnTimeout);
            }
        }
    }

    @Override public void flush() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            sink.flush();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.exit(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public void close() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            sink.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.exit(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public Timeout timeout() {
        return timeout;
    }

    @Override public String toString() {
        return "AsyncTimeout.sink(" + sink + ")";
    }
}
