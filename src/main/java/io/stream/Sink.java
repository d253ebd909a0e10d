/*
 * Byte destination fed from a Buffer; flush and close declare no checked IOException.
 */
package io.stream;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    TimeoutPolicy timeout();

    @Override
    void close();
}
