// Stand-in for okio's AsyncTimeout, under the short name the d/ sources use.
package d;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Times the section between enter() and exit(): exit reports a timeout when the section took
 * longer than the limit (0 = no limit).
 */
public class c_2 extends D {
    private final long timeoutNanos;
    private long deadline;
    private boolean entered;

    public c_2(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
    }

    public final void enter() {
        if (entered) throw new IllegalStateException("entered twice");
        if (timeoutNanos == 0) return;
        entered = true;
        deadline = System.nanoTime() + timeoutNanos;
    }

    /** True if the section entered last ran past its deadline; a second exit returns false. */
    private boolean exit() {
        if (!entered) return false;
        entered = false;
        return System.nanoTime() - deadline >= 0;
    }

    final void exit(boolean throwOnTimeout) throws IOException {
        if (exit() && throwOnTimeout) throw newTimeoutException(null);
    }

    /** Returns cause, or a timeout exception caused by it if the section timed out. */
    final IOException exit(IOException cause) {
        return exit() ? newTimeoutException(cause) : cause;
    }

    private IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }
}
