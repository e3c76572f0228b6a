/*
 * Declares reading operations on top of B: readers for byte, short, int and long, bulk reads into
 * byte arrays or into another g or A, string reading with a given Charset, and skipping. Every
 * method except a() and inputStream() may throw IOException.
 */
package d;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public interface i extends B {

    g a();

    boolean d() throws IOException;

    void e(long byteCount) throws IOException;

    boolean a(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    byte readByte() throws IOException;

    j b(long byteCount) throws IOException;

    byte[] c() throws IOException;

    byte[] d(long byteCount) throws IOException;

    String g() throws IOException;

    long f() throws IOException;

    long j() throws IOException;

    long a(byte b) throws IOException;

    boolean a(long offset, j bytes) throws IOException;

    void readFully(byte[] sink) throws IOException;

    int read(byte[] sink, int offset, int byteCount) throws IOException;

    void a(g sink, long byteCount) throws IOException;

    long a(A sink) throws IOException;

    String a(Charset charset) throws IOException;

    int readInt() throws IOException;

    int h() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    short i() throws IOException;

    /**
     * inputStream() declares no checked exception, so obtaining the InputStream view cannot itself
     * fail with IOException.
     */
    InputStream inputStream();
}
