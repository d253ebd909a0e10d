package net.landevex;

import app.di.AppInfo;

import app.ui.util.AppUtils;

import chain.RealInterceptorChain;

import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpResponse;

public final class UserAgentInterceptor implements HttpInterceptor {
    public final AppInfo configUtil;

    public UserAgentInterceptor(AppInfo configUtil) {
        this.configUtil = configUtil;
    }

    @Override
    public HttpResponse intercept(Chain chain) {
        final AppInfo config = configUtil;

        AppUtils.checkParameterNotNull(config, "$configUtil");
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final HttpRequest request = realChain.request;
        final HttpRequest.Builder builder = new HttpRequest.Builder(request);

        builder.addHeader("Accept-Language", "ru-RU");
        builder.addHeader("user-agent", config.describe());
        final HttpRequest req = builder.build();

        // Proceeds with the rebuilt request, so later interceptors and the call see both added
        // headers.
        return realChain.proceed(req);
    }
}
