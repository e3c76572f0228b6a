package d;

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
import java.util.concurrent.TimeUnit;

public class TimedSinkTest {
    private static final long MINUTE = TimeUnit.MINUTES.toNanos(1);

    /** A buffer holding data in 8192-byte segments. */
    private static g buffer(byte[] data) {
        g source = new g();
        for (int i = data.length - 8192; i >= 0; i -= 8192) {
            x segment = new x(data, i, i + 8192);
            segment.f = source.b;
            source.b = segment;
        }
        source.c = data.length;
        return source;
    }

    /** A sink that takes what each write asks for from the buffer and notes the pass sizes. */
    private static class RecordingSink implements A {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final List<Long> passes = new ArrayList<>();
        IOException failure;

        @Override public void write(g source, long byteCount) throws IOException {
            if (failure != null) {
                try {
                    Thread.sleep(2);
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

        @Override public D timeout() {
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
        a_2 sink = new a_2(new c_2(MINUTE), inner);

        sink.write(buffer(data), data.length);

        assertEquals(Arrays.asList(65536L, 16384L), inner.passes);
        assertArrayEquals(data, inner.out.toByteArray());
    }

    @Test
    public void failedWriteGoesToTheTimeout() throws IOException {
        RecordingSink inner = new RecordingSink();
        inner.failure = new IOException("broken pipe");
        c_2 timeout = new c_2(MINUTE);
        a_2 sink = new a_2(timeout, inner);
        try {
            sink.write(buffer(new byte[8192]), 8192);
            fail();
        } catch (IOException e) {
            assertSame(inner.failure, e);
        }

        // Past its deadline the timeout turns the failure into a timeout caused by it.
        sink = new a_2(new c_2(1), inner);
        try {
            sink.write(buffer(new byte[8192]), 8192);
            fail();
        } catch (InterruptedIOException e) {
            assertEquals("timeout", e.getMessage());
            assertSame(inner.failure, e.getCause());
        }
    }
}
