/*
 * Action reporting an invalid pin together with a description. Its isErrorCase flag cannot be
 * chosen and is always true.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class PinInvalid implements BiometryAction {
	public final boolean isErrorCase;
	public final String description;

	public String toString() {
		return "PinInvalid(isErrorCase=" + this.isErrorCase + ", description=" + this.description + ')';
	}

	public int hashCode() {
		// Because the constructor always sets the flag to true, the hash works out to 31 * 1 +
		// description.hashCode(), that is, 31 + description.hashCode().
		int result = this.isErrorCase ? 1 : 0;
		result = 31 * result + this.description.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PinInvalid)) {
			return false;
		} else {
			PinInvalid that = (PinInvalid) other;
			if (this.isErrorCase != that.isErrorCase) {
				return false;
			} else if (!AppUtils.areEqual(this.description, that.description)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public PinInvalid(String description) {
		// The only constructor sets the flag itself, so every instance is an error case.
		this.isErrorCase = true;
		this.description = description;
	}
}
