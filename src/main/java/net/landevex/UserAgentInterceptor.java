/*
 * OkHttp interceptor that rebuilds each outgoing request before passing it on. When
 * AppInfo.backendUrl is non-null, it swaps the URL's scheme, host and port for that address's
 * while keeping path, query and fragment. It then adds the language and user-agent headers.
 */
package net.landevex;

import app.di.AppInfo;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * The interceptor of both of AppComponent's Retrofits. When
 * config.backendUrl is set, each request's scheme, host and port are replaced by its own.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final AppInfo configUtil;

    public UserAgentInterceptor(AppInfo configUtil) {
        this.configUtil = configUtil;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final AppInfo config = configUtil;

        Intrinsics.checkNotNullParameter(config, "$configUtil");
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final Request request = realChain.request();
        final Request.Builder builder = request.newBuilder();
        if (config.backendUrl != null) {
            // HttpUrl.get throws IllegalArgumentException when backendUrl is not a well-formed
            // http or https URL, so a bad setting fails every request here.
            final HttpUrl target = HttpUrl.get(config.backendUrl);
            // Only these three parts change: a request for /api/items?page=2 keeps that path and
            // query and is sent to the backendUrl's scheme, host and port.
            builder.url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }

        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one rather than replaced.
        builder.addHeader("Accept-Language", "ru-RU");
        builder.addHeader("user-agent", config.describe());
        final Request req = builder.build();

        return realChain.proceed(req);
    }
}
