package okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TimedSinkTest {
    private static final long MINUTE = TimeUnit.MINUTES.toNanos(1);

    /** A timeout of the given length that opens fired when its watchdog times it out. */
    private static class WatchedTimeout extends AsyncTimeout {
        final CountDownLatch fired = new CountDownLatch(1);

        WatchedTimeout(long nanos) {
            timeout(nanos, TimeUnit.NANOSECONDS);
        }

        @Override protected void timedOut() {
            fired.countDown();
        }
    }

    /** A sink that takes what each write asks for from the buffer and notes the pass sizes. */
    private static class RecordingSink implements Sink {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final List<Long> passes = new ArrayList<>();
        IOException failure;
        /** When set, a failing write first waits for this timeout to fire. */
        WatchedTimeout outlived;

        @Override public void write(Buffer source, long byteCount) throws IOException {
            if (failure != null) {
                try {
                    if (outlived != null) outlived.fired.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                throw failure;
            }
            passes.add(byteCount);
            byte[] chunk = new byte[8192];
            for (long left = byteCount; left > 0; ) {
                int n = source.read(chunk, 0, (int) Math.min(left, chunk.length));
                out.write(chunk, 0, n);
                left -= n;
            }
        }

        @Override public void flush() {
        }

        @Override public Timeout timeout() {
            return null;
        }

        @Override public void close() {
        }
    }

    @Test
    public void passesEveryByteThroughInPasses() throws IOException {
        byte[] data = new byte[10 * 8192];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        RecordingSink inner = new RecordingSink();
        // A timeout with a limit fails on an unbalanced enter, so every pass must also exit.
        TimedSink sink = new TimedSink(new WatchedTimeout(MINUTE), inner);

        sink.write(new Buffer().write(data), data.length);

        assertEquals(Arrays.asList(65536L, 16384L), inner.passes);
        assertArrayEquals(data, inner.out.toByteArray());
    }

    @Test
    public void failedWriteGoesToTheTimeout() throws IOException {
        RecordingSink inner = new RecordingSink();
        inner.failure = new IOException("broken pipe");
        TimedSink sink = new TimedSink(new WatchedTimeout(MINUTE), inner);
        try {
            sink.write(new Buffer().write(new byte[8192]), 8192);
            fail();
        } catch (IOException e) {
            assertSame(inner.failure, e);
        }

        // Past its deadline the timeout turns the failure into a timeout caused by it.
        inner.outlived = new WatchedTimeout(1);
        sink = new TimedSink(inner.outlived, inner);
        try {
            sink.write(new Buffer().write(new byte[8192]), 8192);
            fail();
        } catch (InterruptedIOException e) {
            assertEquals("timeout", e.getMessage());
            assertSame(inner.failure, e.getCause());
        }
    }
}
