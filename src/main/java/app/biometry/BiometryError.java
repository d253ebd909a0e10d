/*
 * Immutable action carrying a required error description and an optional button title. Equality
 * and hashing are value-based over both fields.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class BiometryError implements BiometryAction {
	public final String description;
	public final String buttonTitle;

	public String toString() {
		return "BiometryError(errorDesc=" + this.description + ", errorBtTitle=" + this.buttonTitle + ')';
	}

	public int hashCode() {
		// The constructor guarantees that description is non-null, so only buttonTitle needs the
		// null branch; an absent title contributes 0.
		int result = this.description.hashCode();
		result = 31 * result + (this.buttonTitle != null ? this.buttonTitle.hashCode() : 0);
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BiometryError)) {
			return false;
		} else {
			BiometryError that = (BiometryError) other;
			if (!AppUtils.areEqual(this.description, that.description)) {
				return false;
			} else if (!AppUtils.areEqual(this.buttonTitle, that.buttonTitle)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public BiometryError(String errorDesc, String errorBtTitle) {
		// A null description is rejected before any field is set, while errorBtTitle may be null.
		AppUtils.checkParameterNotNull(errorDesc, "errorDesc");
		this.description = errorDesc;
		this.buttonTitle = errorBtTitle;
	}
}
