/*
 * Action wrapping a Command to navigate with. Equality goes through AppUtils.areEqual on that
 * Command, and the hash is the Command's hash.
 */
package app.biometry;

import app.command.Command;
import app.ui.util.AppUtils;

public final class NavigateTo implements BiometryAction {
	public final Command biometryNavigation;

	public String toString() {
		return "NavigateTo(biometryNavigation=" + this.biometryNavigation + ')';
	}

	public int hashCode() {
		// The Command is dereferenced directly here, so hashCode needs biometryNavigation to be
		// non-null.
		return this.biometryNavigation.hashCode();
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NavigateTo)) {
			return false;
		} else {
			NavigateTo that = (NavigateTo) other;
			if (!AppUtils.areEqual(this.biometryNavigation, that.biometryNavigation)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public NavigateTo(Command biometryNavigation) {
		this.biometryNavigation = biometryNavigation;
	}
}
