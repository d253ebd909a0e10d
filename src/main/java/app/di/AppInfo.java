/*
 * Gathers device details from android.os.Build and a fixed app version when constructed, plus an
 * optional backend address read from the solsatro.backend.url system property. describe() joins
 * the version and device fields into one space-separated line.
 */
package app.di;

import android.os.Build;

public final class AppInfo {

    public final String appVersion;
    public final String brand;
    public final String model;
    public final int sdkVersion;
    public final String release;
    /** Where requests go instead of the code's URLs, e.g. "http://127.0.0.1:8080"; unset: the code's own. */
    public final String backendUrl;

    public AppInfo() {
        model = Build.MODEL;
        final String id = Build.ID;
        final String manufacturer = Build.MANUFACTURER;
        this.brand = Build.BRAND;
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.release = Build.VERSION.RELEASE.toString();
        this.appVersion = "1.14.15.20";
        this.backendUrl = System.getProperty("solsatro.backend.url");
    }

    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        builder.append("App v.:").append(appVersion).append(" ");
        builder.append("Android:").append(release).append(" ");
        builder.append("SDK:").append(sdkVersion).append(" ");
        builder.append("Model:").append(model).append(" ");
        builder.append("Mark:").append(brand);
        return builder.toString();
    }

}
