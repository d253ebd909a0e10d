/*
 * Action reporting a pin mismatch with a description. Its isErrorCase flag is fixed to true by the
 * only constructor.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class PinMatchingError implements BiometryAction {
	public final String description;
	public final boolean isErrorCase;

	public String toString() {
		return "PinMatchingError(description=" + this.description + ", isErrorCase=" + this.isErrorCase + ')';
	}

	public int hashCode() {
		// The description hash comes first and the flag second; since the flag is always true, the
		// result is 31 * description.hashCode() + 1.
		int result = this.description.hashCode();
		result = 31 * result + (this.isErrorCase ? 1 : 0);
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PinMatchingError)) {
			return false;
		} else {
			PinMatchingError that = (PinMatchingError) other;
			if (!AppUtils.areEqual(this.description, that.description)) {
				return false;
			} else if (this.isErrorCase != that.isErrorCase) {
				return false;
			} else {
				return true;
			}
		}
	}

	public PinMatchingError(String description) {
		this.description = description;
		// No argument controls this flag; every instance is an error case.
		this.isErrorCase = true;
	}
}
