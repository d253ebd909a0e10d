/*
 * Recognizes SSL sockets whose runtime class sits under the Play services Conscrypt package, and
 * builds an OpenSslSocketAdapter for them. The adapter is built from the socket's ancestor class
 * whose simple name is OpenSSLSocketImpl.
 */
package app.net.ssl;

import javax.net.ssl.SSLSocket;

import app.strings.StringUtils;
import app.ui.util.AppUtils;

public final class GmsSocketAdapterFactory implements SocketAdapterDelegate.SocketAdapterFactory {
    public final String gmsPackagePrefix = "com.google.android.gms.org.conscrypt";

    @Override // app.net.ssl.SocketAdapterDelegate.SocketAdapterFactory
    public final boolean isSupported(SSLSocket socket) {
        // The appended dot means the class must be inside that package, so a name that only starts
        // with the same letters does not match.
        return StringUtils.startsWith(socket.getClass().getName(), this.gmsPackagePrefix + ".");
    }

    @Override // app.net.ssl.SocketAdapterDelegate.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> cls = socket.getClass();
        Class<?> superclass = cls;
        // Climbs the class chain; if it passes Object without a match, the AssertionError names
        // the socket's class.
        while (!AppUtils.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(superclass);
    }
}
