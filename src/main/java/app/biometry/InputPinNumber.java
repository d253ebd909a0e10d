/*
 * Action carrying a single int, which alone decides its equality and hash.
 */
package app.biometry;

public final class InputPinNumber implements BiometryAction {
	public final int number;

	public String toString() {
		return "InputPinNumber(number=" + this.number + ')';
	}

	public int hashCode() {
		// The number serves as its own hash, so InputPinNumber(7) hashes to 7 and equal numbers
		// always collide.
		return this.number;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof InputPinNumber)) {
			return false;
		} else {
			InputPinNumber that = (InputPinNumber) other;
			return this.number == that.number;
		}
	}

	public InputPinNumber(int number) {
		this.number = number;
	}
}
