/*
 * Declares writing operations on top of A; each writing method returns h so calls can be chained,
 * a() returns a g, and flush is redeclared here with IOException.
 */
package d;

import java.io.IOException;

public interface h extends A {

    g a();

    h write(byte[] source) throws IOException;

    h write(byte[] source, int offset, int byteCount) throws IOException;

    long a(B source) throws IOException;

    h a(String string) throws IOException;

    h writeByte(int b) throws IOException;

    h writeShort(int s) throws IOException;

    h writeInt(int i) throws IOException;

    h writeLong(long v) throws IOException;

    h c(long v) throws IOException;

    h f(long v) throws IOException;

    h a(j byteString) throws IOException;

    h b() throws IOException;

    h e() throws IOException;

    @Override
    void flush() throws IOException;
}
