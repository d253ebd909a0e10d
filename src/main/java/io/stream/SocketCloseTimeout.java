/*
 * Timeout that closes its socket when it fires and reports expiry as a SocketTimeoutException with
 * message "timeout", chaining the given cause when there is one.
 */
package io.stream;

import app.util.CommonUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloseTimeout  extends Timeout{
    @Override public final void closeTimedOutSocket() {
        try {
            // Closing the socket makes a thread blocked reading or writing on it fail instead of
            // waiting on.
            socket.close();
        } catch (Exception e) {
            // Failures are logged and swallowed, so the timeout handler itself never throws an
            // Exception.
            StreamLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only the known getsockname failure is logged; other assertion errors propagate.
            if (CommonUtils.isGetsockNameError(e)) {
                StreamLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }

    public final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (cause != null) {
            ste.initCause(cause);
        }
        return ste;
    }
}
