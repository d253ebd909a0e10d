/*
 * Actions for PIN entry: four data-less variants each expose one shared INSTANCE, while PinEntered
 * carries the entered PIN as a string.
 */
package app.command;

import app.ui.util.AppUtils;

public abstract class PinAction {
    public static final class Back extends PinAction {

        public static final Back INSTANCE = new Back();
    }

    public static final class Delete extends PinAction {

        public static final Delete INSTANCE = new Delete();
    }

    public static final class Submit extends PinAction {

        public static final Submit INSTANCE = new Submit();
    }

    public static final class Clear extends PinAction {

        public static final Clear INSTANCE = new Clear();
    }

    public static final class PinEntered extends PinAction {

        public final String inputPin;

        /**
         * The parameter is stored unchanged as inputPin; apart from the null check nothing
         * validates it here.
         */
        public PinEntered(String validPin) {
            AppUtils.checkParameterNotNull(validPin, "validPin");
            this.inputPin = validPin;
        }
    }
}
