/*
 * Action carrying one flag, isAppCurrentVersion, which alone determines its equality and hash.
 */
package app.biometry;

public final class SetAppVersion implements BiometryAction {
	public final boolean isAppCurrentVersion;

	public String toString() {
		return "SetAppVersion(isAppCurrentVersion=" + this.isAppCurrentVersion + ')';
	}

	public int hashCode() {
		// true hashes to 1 and false to 0, so the only two possible values never collide.
		return this.isAppCurrentVersion ? 1 : 0;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SetAppVersion)) {
			return false;
		} else {
			SetAppVersion that = (SetAppVersion) other;
			return this.isAppCurrentVersion == that.isAppCurrentVersion;
		}
	}

	public SetAppVersion(boolean isAppCurrentVersion) {
		this.isAppCurrentVersion = isAppCurrentVersion;
	}
}
