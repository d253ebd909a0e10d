package io.stream;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    /** Returns the timeout for this source. */
    TimeoutPolicy timeout();

    /**
     * This close may throw IOException, unlike Sink.close.
     */
    @Override void close() throws IOException;
}
