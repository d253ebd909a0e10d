/*
 * Wraps a SocketAdapterFactory so that the real adapter is built lazily, on the first socket the
 * factory accepts, and then reused. Both configureTls and getSelectedProtocol go through
 * getAdapter. While no adapter exists and the factory rejects the socket, configureTls does
 * nothing and getSelectedProtocol returns null.
 */
package app.net.ssl;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import app.ui.util.AppUtils;
import okhttp3.Protocol;

public final class SocketAdapterDelegate implements SocketAdapter {
    /**
     * Stays null until a supported socket arrives. It is written only inside the synchronized
     * getAdapter.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory socketAdapterFactory;

    public interface SocketAdapterFactory {
        SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;

        boolean isSupported(SSLSocket socket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        AppUtils.checkParameterNotNull(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override // app.net.ssl.SocketAdapter
    public final boolean isSupported(SSLSocket socket) {
        return this.socketAdapterFactory.isSupported(socket);
    }

    @Override // app.net.ssl.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter adapter = getAdapter(socket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override // app.net.ssl.SocketAdapter
    public final boolean supportsAlpn() {
        // Returns true whether or not an adapter has been created yet.
        return true;
    }

    @Override // app.net.ssl.SocketAdapter
    public final void configureTls(SSLSocket socket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException {
        // The protocol list is checked before the adapter lookup, so a null list fails even when
        // no adapter would be used.
        AppUtils.checkParameterNotNull(list, "protocols");
        SocketAdapter adapter = getAdapter(socket);
        if (adapter != null) {
            adapter.configureTls(socket, str, list);
        }
    }

    /**
     * Synchronized so that two threads can't both create an adapter. Once the delegate is set,
     * later sockets get it without another isSupported check.
     */
    public final synchronized SocketAdapter getAdapter(SSLSocket socket) throws NoSuchMethodException {
        if (this.delegate == null && this.socketAdapterFactory.isSupported(socket)) {
            this.delegate = this.socketAdapterFactory.createAdapter(socket);
        }
        return this.delegate;
    }
}
