/*
 * Provides Android TLS hooks for the HTTP client. The constructor collects socket adapters once
 * and keeps those that support ALPN. Each SSLSocket is then handed to the first adapter in that
 * list that accepts it, both to configure TLS extensions and to read the negotiated protocol.
 * Certificate chain cleaning prefers Android's trust manager extensions and falls back to a basic
 * cleaner over a trust root index. Cleartext permission is answered per hostname by the system
 * NetworkSecurityPolicy.
 */
package platform.android;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import androidx.activity.result.CertificateChainCleaner;
import certs.BasicCertificateChainCleaner;
import collections.ListUtils;
import ssl.AndroidCertificateChainCleaner;
import ssl.DalvikSocketAdapter;
import ssl.Jdk9SocketAdapterFactory;
import ssl.PlatformSocketAdapterFactory;
import app.net.ssl.SocketAdapter;
import app.net.ssl.SocketAdapterDelegate;
import ssl.StandardSocketAdapterFactory;
import app.ui.util.AppUtils;

public final class AndroidTrustPlatform extends PlatformTrustPlatform {
    public static final Companion companion = new Companion();

    /**
     * True only on Android at API level 29 or higher.
     */
    public static final boolean isSupported = PlatformTrustPlatform.Android.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList supportedProviders;

    @Override
    @SuppressLint("NewApi")
    public final boolean isCleartextTrafficPermitted(String str) {
        AppUtils.checkParameterNotNull(str, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List<? extends Protocol> list)
            throws IOException, NoSuchMethodException {
        Object obj;
        AppUtils.checkParameterNotNull(list, "protocols");
        // Searches linearly in list order: the Dalvik adapter first when present, then the
        // platform, Jdk9 and standard delegates. If none accepts the socket, nothing is
        // configured.
        Iterator it = this.supportedProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).isSupported(sSLSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            socketAdapter.configureTls(sSLSocket, str, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        Object obj;
        Iterator it = this.supportedProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).isSupported(sSLSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sSLSocket);
        }
        // Reached when no adapter supports the socket, so no protocol is reported.
        return null;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        AndroidCertificateChainCleaner androidCertificateChainCleaner = null;
        try {
            // This constructor throws IllegalArgumentException for trust managers it cannot wrap,
            // and that case falls through to the basic cleaner.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null) {
            androidCertificateChainCleaner = new AndroidCertificateChainCleaner(x509TrustManager, x509TrustManagerExtensions);
        }
        return androidCertificateChainCleaner != null ? androidCertificateChainCleaner : new BasicCertificateChainCleaner(buildTrustRootIndex(x509TrustManager));
    }

    public static final class Companion {
    }

    public AndroidTrustPlatform() {
        boolean z = false;
        SocketAdapter socketAdapter = null;
        // The Dalvik adapter is added only when the VM name is exactly "Dalvik" and the API level
        // is 29 or higher; otherwise listOfNotNull drops the null entry.
        if (AppUtils.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29) {
            z = true;
        }
        if (z) {
            socketAdapter = new DalvikSocketAdapter();
        }
        List list = ListUtils.listOfNotNull(new SocketAdapter[]{socketAdapter,
                new SocketAdapterDelegate(PlatformSocketAdapterFactory.INSTANCE),
                new SocketAdapterDelegate(Jdk9SocketAdapterFactory.INSTANCE),
                new SocketAdapterDelegate(StandardSocketAdapterFactory.INSTANCE)});
        // Keeps only the adapters that report support.
        ArrayList arrayList2 = new ArrayList();
        // The loop casts the result of listOfNotNull to ArrayList, so it relies on that helper
        // returning one.
        for (Object t : (ArrayList) list) {
            if (((SocketAdapter) t).supportsAlpn()) {
                arrayList2.add(t);
            }
        }
        // Insertion order is kept, and it sets the priority used by the socket lookups.
        this.supportedProviders = arrayList2;
    }
}
