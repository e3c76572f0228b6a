// Stand-in for okio's Sink, under the short name the d/ sources use.
package d;

import java.io.IOException;

/** Receives bytes written from a buffer. */
public interface A {
    void write(g source, long byteCount) throws IOException;

    void flush() throws IOException;

    D timeout();

    void close() throws IOException;
}
