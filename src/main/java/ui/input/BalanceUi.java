/*
 * Holds thirteen values, three booleans, one nullable Boolean and nine strings, as a value object
 * compared field by field. The full constructor checks and stores them all; the masked constructor
 * and copy$default choose, per bit of an int mask, between a passed value and a default or an
 * existing field. The no-argument constructor passes a mask with all thirteen low bits set.
 * equals, hashCode and toString cover the same thirteen fields in the same order.
 */
package ui.input;

import text.StringBuilders;

import java.util.Objects;

import app.ui.util.AppUtils;

public final class BalanceUi {
    public final String totalAmountValue;
    public final boolean isReplenishable;
    /**
     * isEmailConfirmed, cardBalanceTitle, currentBalanceValue, cardCategory, isButtonClickable and
     * cardUid are non-final yet take part in equals and hashCode, so changing one changes the
     * hash; don't mutate an instance while it is a key in a hash-based collection.
     */
    public Boolean isEmailConfirmed;
    public String cardBalanceTitle;
    public final String galvaRenTitle;
    public String currentBalanceValue;
    public final String otherAmountError;
    public final boolean commissionVisible;
    public String cardCategory;
    public boolean isButtonClickable;
    public String cardUid;
    public final String btnFillText;
    public final String otherAmount;

    /**
     * Parameters run in mask-bit order, bit 1 for the first through bit 4096 for the last. Every
     * string must be non-null; isEmailConfirmed alone may be null, and equals and hashCode handle
     * that case.
     */
    public BalanceUi(boolean z, Boolean bool, boolean z2, boolean z3, String btnFillText, String cardCategory, String cardBalanceTitle, String cardUid, String totalAmountValue, String currentBalanceValue, String otherAmount, String otherAmountError, String galvaRenTitle) {
        Boolean bool2 = bool;
        String str2 = btnFillText;
        AppUtils.checkParameterNotNull(btnFillText, "btnFillText");
        AppUtils.checkParameterNotNull(cardCategory, "cardCategory");
        AppUtils.checkParameterNotNull(cardBalanceTitle, "cardBalanceTitle");
        AppUtils.checkParameterNotNull(cardUid, "cardUid");
        AppUtils.checkParameterNotNull(totalAmountValue, "totalAmountValue");
        AppUtils.checkParameterNotNull(currentBalanceValue, "currentBalanceValue");
        AppUtils.checkParameterNotNull(otherAmount, "otherAmount");
        AppUtils.checkParameterNotNull(otherAmountError, "otherAmountError");
        AppUtils.checkParameterNotNull(galvaRenTitle, "galvaRenTitle");
        this.isReplenishable = z;
        this.isEmailConfirmed = bool2;
        this.commissionVisible = z2;
        this.isButtonClickable = z3;
        this.btnFillText = str2;
        this.cardCategory = cardCategory;
        this.cardBalanceTitle = cardBalanceTitle;
        this.cardUid = cardUid;
        this.totalAmountValue = totalAmountValue;
        this.currentBalanceValue = currentBalanceValue;
        this.otherAmount = otherAmount;
        this.otherAmountError = otherAmountError;
        this.galvaRenTitle = galvaRenTitle;
    }

    /**
     * Each set bit replaces an argument with a default: bit 1 makes isReplenishable true, bit 4
     * makes commissionVisible false, and bits 16 to 512 and 4096 make the matching string empty.
     * isEmailConfirmed is always null here. isButtonClickable has no parameter and is true exactly
     * when bit 8 is set; otherAmount and otherAmountError have no parameter either and are empty
     * when bits 1024 and 2048 are set.
     */
    public BalanceUi(boolean z, boolean z2, String btnFillText, String cardCategory, String cardBalanceTitle, String cardUid, String totalAmountValue, String currentBalanceValue, String galvaRenTitle, int i) {
        this((boolean) ((i & 1) != 0 ? true : z), (Boolean) null, (boolean) ((i & 4) != 0 ? false : z2), ((i & 8) != 0), ((i & 16) != 0 ? "" : btnFillText), ((i & 32) != 0 ? "" : cardCategory), ((i & 64) != 0 ? "" : cardBalanceTitle), ((i & 128) != 0 ? "" : cardUid), ((i & 256) != 0 ? "" : totalAmountValue), ((i & 512) != 0 ? "" : currentBalanceValue), ((i & 1024) != 0 ? "" : null), ((i & 2048) != 0 ? "" : null), ((i & 4096) != 0 ? "" : galvaRenTitle));
    }

    /**
     * Builds a copy of {@code balanceUi}; each set bit of {@code i} keeps the matching field of
     * {@code balanceUi}, each clear bit takes the given value (or none where no value is given).
     */
    public static BalanceUi copy$default(BalanceUi balanceUi, Boolean isEmailConfirmed, boolean commissionVisible, boolean isButtonClickable, String btnFillText, String otherAmount, String otherAmountError, int i) {
        // A clear bit 1 yields false, as there is no isReplenishable parameter. Example: i = 8189,
        // every low bit but bit 2, keeps all fields of balanceUi and takes only the passed
        // isEmailConfirmed.
        boolean z = (i & 1) != 0 ? balanceUi.isReplenishable : false;
        Boolean bool = (i & 2) != 0 ? balanceUi.isEmailConfirmed : isEmailConfirmed;
        boolean z2 = (i & 4) != 0 ? balanceUi.commissionVisible : commissionVisible;
        boolean z3 = (i & 8) != 0 ? balanceUi.isButtonClickable : isButtonClickable;
        String str = (i & 16) != 0 ? balanceUi.btnFillText : btnFillText;
        String cardCategory = (i & 32) != 0 ? balanceUi.cardCategory : null;
        String cardBalanceTitle = (i & 64) != 0 ? balanceUi.cardBalanceTitle : null;
        String cardUid = (i & 128) != 0 ? balanceUi.cardUid : null;
        String totalAmountValue = (i & 256) != 0 ? balanceUi.totalAmountValue : null;
        String currentBalanceValue = (i & 512) != 0 ? balanceUi.currentBalanceValue : null;
        String str2 = (i & 1024) != 0 ? balanceUi.otherAmount : otherAmount;
        String str3 = (i & 2048) != 0 ? balanceUi.otherAmountError : otherAmountError;
        String galvaRenTitle = (i & 4096) != 0 ? balanceUi.galvaRenTitle : null;
        Objects.requireNonNull(balanceUi);
        AppUtils.checkParameterNotNull(str, "btnFillText");
        AppUtils.checkParameterNotNull(cardCategory, "cardCategory");
        AppUtils.checkParameterNotNull(cardBalanceTitle, "cardBalanceTitle");
        AppUtils.checkParameterNotNull(cardUid, "cardUid");
        AppUtils.checkParameterNotNull(totalAmountValue, "totalAmountValue");
        AppUtils.checkParameterNotNull(currentBalanceValue, "currentBalanceValue");
        AppUtils.checkParameterNotNull(str2, "otherAmount");
        AppUtils.checkParameterNotNull(str3, "otherAmountError");
        AppUtils.checkParameterNotNull(galvaRenTitle, "galvaRenTitle");
        return new BalanceUi(z, bool, z2, z3, str, cardCategory, cardBalanceTitle, cardUid, totalAmountValue, currentBalanceValue, str2, str3, galvaRenTitle);
    }

    @Override
    public final int hashCode() {
        int i;
        // Folds the fields in equals order, multiplying the running value by 31 before adding each
        // one; booleans add 1 or 0 and a null isEmailConfirmed adds 0. Example: isReplenishable
        // true, the other two booleans false and isEmailConfirmed null give 31, 961, 29791, then
        // 923521 as the seed for the string combination.
        int i3 = this.isReplenishable ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        int i4 = i3 * 31;
        Boolean bool = this.isEmailConfirmed;
        if (bool == null) {
            i = 0;
        } else {
            i = bool.hashCode();
        }
        int i6 = (i4 + i) * 31;
        int i7 = this.commissionVisible ? 1 : 0;
        if (i7 != 0) {
            i7 = 1;
        }
        int i8 = (i6 + i7) * 31;
        int i9 = this.isButtonClickable ? 1 : 0;
        if (i9 != 0) {
            i9 = 1;
        }
        // Nested from btnFillText outward to otherAmountError; galvaRenTitle is added last
        // without a further multiply. Keep this field set in step with equals.
        int hashCombine = StringBuilders.hashCombine(this.otherAmountError, StringBuilders.hashCombine(this.otherAmount, StringBuilders.hashCombine(this.currentBalanceValue, StringBuilders.hashCombine(this.totalAmountValue, StringBuilders.hashCombine(this.cardUid, StringBuilders.hashCombine(this.cardBalanceTitle, StringBuilders.hashCombine(this.cardCategory, StringBuilders.hashCombine(this.btnFillText, (i8 + i9) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
        return hashCombine + this.galvaRenTitle.hashCode();
    }

    @Override
    public final String toString() {
        // The labels must follow the thirteen fields in order; galvaRenTitle and the closing
        // parenthesis are handed to finishBuilder instead of appended here.
        StringBuilder b = StringBuilders.startBuilder("BalanceUI(isReplenishable=");
        b.append(this.isReplenishable);
        b.append(", isEmailConfirmed=");
        b.append(this.isEmailConfirmed);
        b.append(", commissionVisible=");
        b.append(this.commissionVisible);
        b.append(", isButtonClickable=");
        b.append(this.isButtonClickable);
        b.append(", btnFillText=");
        b.append(this.btnFillText);
        b.append(", cardCategory=");
        b.append(this.cardCategory);
        b.append(", cardBalanceTitle=");
        b.append(this.cardBalanceTitle);
        b.append(", cardUid=");
        b.append(this.cardUid);
        b.append(", totalAmountValue=");
        b.append(this.totalAmountValue);
        b.append(", currentBalanceValue=");
        b.append(this.currentBalanceValue);
        b.append(", otherAmount=");
        b.append(this.otherAmount);
        b.append(", otherAmountError=");
        b.append(this.otherAmountError);
        b.append(", galvaRenTitle=");
        return StringBuilders.finishBuilder(b, this.galvaRenTitle, ')');
    }

    /**
     * Mask 8191 sets bits 1 through 4096, so the passed false and null values are all replaced:
     * isReplenishable and isButtonClickable become true, commissionVisible false, isEmailConfirmed
     * null and all nine strings empty.
     */
    public BalanceUi() {
        this(false, false, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 8191);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceUi)) {
            return false;
        }
        BalanceUi balanceUi = (BalanceUi) obj;
        // Compares the same thirteen fields that hashCode folds, in the same order, using areEqual
        // for the nullable Boolean and the strings and == for the booleans; a new field must be
        // added to equals, hashCode and toString together.
        if (this.isReplenishable != balanceUi.isReplenishable) {
            return false;
        }
        if (!AppUtils.areEqual(this.isEmailConfirmed, balanceUi.isEmailConfirmed)) {
            return false;
        }
        if (this.commissionVisible != balanceUi.commissionVisible) {
            return false;
        }
        if (this.isButtonClickable != balanceUi.isButtonClickable) {
            return false;
        }
        if (!AppUtils.areEqual(this.btnFillText, balanceUi.btnFillText)) {
            return false;
        }
        if (!AppUtils.areEqual(this.cardCategory, balanceUi.cardCategory)) {
            return false;
        }
        if (!AppUtils.areEqual(this.cardBalanceTitle, balanceUi.cardBalanceTitle)) {
            return false;
        }
        if (!AppUtils.areEqual(this.cardUid, balanceUi.cardUid)) {
            return false;
        }
        if (!AppUtils.areEqual(this.totalAmountValue, balanceUi.totalAmountValue)) {
            return false;
        }
        if (!AppUtils.areEqual(this.currentBalanceValue, balanceUi.currentBalanceValue)) {
            return false;
        }
        if (!AppUtils.areEqual(this.otherAmount, balanceUi.otherAmount)) {
            return false;
        }
        if (!AppUtils.areEqual(this.otherAmountError, balanceUi.otherAmountError)) {
            return false;
        }
        if (!AppUtils.areEqual(this.galvaRenTitle, balanceUi.galvaRenTitle)) {
            return false;
        }
        return true;
    }

}
