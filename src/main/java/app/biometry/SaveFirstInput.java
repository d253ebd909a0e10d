/*
 * Action holding the first entered code and an optional description, compared on both fields.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class SaveFirstInput implements BiometryAction {
	public final String description;
	public final String firstInputCode;

	public String toString() {
		return "SaveFirstInput(description=" + this.description + ", firstInputCode=" + this.firstInputCode + ')';
	}

	public int hashCode() {
		// A null description contributes 0, which leaves the hash as 31 * 0 +
		// firstInputCode.hashCode(), that is, firstInputCode.hashCode().
		int result = this.description != null ? this.description.hashCode() : 0;
		result = 31 * result + this.firstInputCode.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SaveFirstInput)) {
			return false;
		} else {
			SaveFirstInput that = (SaveFirstInput) other;
			if (!AppUtils.areEqual(this.description, that.description)) {
				return false;
			} else if (!AppUtils.areEqual(this.firstInputCode, that.firstInputCode)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public SaveFirstInput(String description, String firstInputCode) {
		// firstInputCode must be non-null, which hashCode relies on; description is left nullable.
		AppUtils.checkParameterNotNull(firstInputCode, "firstInputCode");
		this.description = description;
		this.firstInputCode = firstInputCode;
	}
}
