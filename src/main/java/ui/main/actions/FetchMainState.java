/*
 * Main action carrying an API URL, a required UI version string and a build-time field; equals and
 * hashCode cover all three.
 */
package ui.main.actions;

import java.util.Objects;

public final class FetchMainState implements MainAction {
    public final String urlApi;
    public final String uiAppVersion;
    public final String buildTime;

    public FetchMainState(String urlApi, String uiAppVersion) {
        Objects.requireNonNull(uiAppVersion, "uiAppVersion");

        this.urlApi = urlApi;
        this.uiAppVersion = uiAppVersion;
        // buildTime is always set to the same constant here, so it never tells two instances apart
        // in equals or hashCode.
        this.buildTime = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchMainState)) return false;

        final FetchMainState that = (FetchMainState) other;

        if (!Objects.equals(urlApi, that.urlApi)) return false;
        if (!Objects.equals(uiAppVersion, that.uiAppVersion)) return false;
        if (!Objects.equals(buildTime, that.buildTime)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // urlApi may be null, so it goes through Objects.hashCode, which gives 0 for null;
        // uiAppVersion was checked non-null in the constructor.
        int result = Objects.hashCode(urlApi);
        result = 31 * result + uiAppVersion.hashCode();
        result = 31 * result + buildTime.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "FetchMainState(urlApi=" + urlApi
                + ", uiAppVersion=" + uiAppVersion + ", buildTime=" + buildTime + ')';
    }
}
