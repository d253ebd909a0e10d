/*
 * Outcome of validating a title: TitleBlank carries nothing and is shared through INSTANCE, while
 * TitleValid holds the accepted text.
 */
package garlafen;

import app.ui.util.AppUtils;

public abstract class TitleValidation
{
        public static final class TitleBlank extends TitleValidation {
        public static final TitleBlank INSTANCE = new TitleBlank();
    }

    public static final class TitleValid extends TitleValidation {
        /**
         * Checked not-null on construction; equality of TitleValid rests on this string alone, so
         * two results with the same text are equal.
         */
        public final String validTitle;

            public TitleValid(String validTitle) {
            AppUtils.checkParameterNotNull(validTitle, "validTitle");
            this.validTitle = validTitle;
        }

            public String toString() {
            return "ValidTitle(validTitle=" + this.validTitle + ')';
        }

            public int hashCode() {
            // Same hash as the string itself, which keeps it consistent with equals.
            return validTitle.hashCode();
        }

            public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleValid)) {
                return false;
            }
            TitleValid titleValid = (TitleValid) other;
            if (!AppUtils.areEqual(this.validTitle, titleValid.validTitle)) {
                return false;
            }
            return true;
        }
    }


}
