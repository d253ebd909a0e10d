/*
 * Action carrying one BiometryAuthTypes value, which alone decides its equality and hash.
 */
package app.biometry;

import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes;

public final class FetchBiometryAuthType implements BiometryAction {
	public final BiometryAuthTypes biometryAuthTypes;

	public String toString() {
		return "FetchBiometryAuthType(biometryAuthTypes=" + this.biometryAuthTypes + ')';
	}

	public int hashCode() {
		return this.biometryAuthTypes.hashCode();
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FetchBiometryAuthType)) {
			return false;
		} else {
			FetchBiometryAuthType that = (FetchBiometryAuthType) other;
			// This matches only when both actions hold the very same BiometryAuthTypes reference,
			// whereas hashCode uses that value's hashCode.
			return this.biometryAuthTypes == that.biometryAuthTypes;
		}
	}

	public FetchBiometryAuthType(BiometryAuthTypes biometryAuthTypes) {
		this.biometryAuthTypes = biometryAuthTypes;
	}
}
