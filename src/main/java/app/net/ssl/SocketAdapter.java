/*
 * Contract for per-socket TLS helpers: whether a socket is handled, whether ALPN is available,
 * setting up TLS from a string and a protocol list, and reading the selected protocol.
 */
package app.net.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    void configureTls(SSLSocket socket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported(SSLSocket socket);

    boolean supportsAlpn();
}
