/*
 * OpenSslSocketAdapter variant whose constructor passes only the socket class to the parent. The
 * declared NoSuchMethodException can come only from that parent constructor.
 */
package app.net.ssl;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandardSocketAdapter extends OpenSslSocketAdapter {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    public StandardSocketAdapter(Class<? super SSLSocket> socketClass, Class<? super SSLSocketFactory> socketFactoryClass, Class<?> extraClass) throws NoSuchMethodException {
        super(socketClass);
    }
}
