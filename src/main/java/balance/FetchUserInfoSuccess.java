/*
 * Balance action reporting a fetched email address and whether it is confirmed; email must be
 * non-null, while the flag is a primitive.
 */
package balance;

import java.util.Objects;

public final class FetchUserInfoSuccess implements BalanceAction {
    public final boolean isEmailConfirmed;
    public final String email;

    public FetchUserInfoSuccess(boolean isEmailConfirmed, String email) {
        Objects.requireNonNull(email, "email");
        this.isEmailConfirmed = isEmailConfirmed;
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchUserInfoSuccess)) return false;

        final FetchUserInfoSuccess that = (FetchUserInfoSuccess) other;

        // The cheap primitive check runs before the string comparison.
        if (isEmailConfirmed != that.isEmailConfirmed) return false;
        if (!Objects.equals(email, that.email)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0; with a confirmed email whose hash is 10, the result is 31*1
        // + 10 = 41.
        int result = isEmailConfirmed ? 1 : 0;
        result = 31 * result + email.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "FetchUserInfoSuccess(isEmailConfirmed=" + isEmailConfirmed + ", email=" + email + ')';
    }
}
