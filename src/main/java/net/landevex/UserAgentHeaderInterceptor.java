/*
 * Adds an Accept-Language header fixed to ru-RU and a user-agent header from AppInfo.describe() to
 * each request, then passes the rebuilt request down the chain and returns that chain's response.
 */
package net.landevex;

import app.di.AppInfo;

import app.ui.util.AppUtils;

import chain.RealInterceptorChain;

import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpResponse;

public final class UserAgentHeaderInterceptor implements HttpInterceptor {
    public final AppInfo configUtil;

    public UserAgentHeaderInterceptor(AppInfo configUtil) {
        this.configUtil = configUtil;
    }

    @Override
    public HttpResponse intercept(Chain chain) {
        final AppInfo config = configUtil;

        AppUtils.checkParameterNotNull(config, "$configUtil");
        // The cast assumes the chain is a RealInterceptorChain; any other Chain implementation
        // fails here with a ClassCastException.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final HttpRequest request = realChain.request;
        final HttpRequest.Builder builder = new HttpRequest.Builder(request);

        builder.addHeader("Accept-Language", "ru-RU");
        builder.addHeader("user-agent", config.describe());
        final HttpRequest req = builder.build();

        return realChain.proceed(req);
    }
}
