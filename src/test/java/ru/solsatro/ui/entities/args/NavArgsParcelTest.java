/*
 * Builds payment and confirm-code args and puts each through its navigation action's Bundle. That
 * Bundle is written to and read back from a Parcel, then read with the target screen's
 * FragmentArgs; the args must compare equal to the originals.
 */
package ru.solsatro.ui.entities.args;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import app.confirmcode2.ConfirmCodeFragmentArgs;
import app.payment2.PaymentFragmentArgs;
import app.valvilio.ValviLioToPaymentAction;
import app.welcome.ui.WelcomeToConfirmDirections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Args go from a screen's action through a parcelled Bundle to the next screen's *FragmentArgs:
 * every field must come back in its place, and a phone login (no e-mail) must stay a login case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavArgsParcelTest {

    @Test
    public void argsSurviveTheParcelledBundleBetweenScreens() {
        PaymentArgs payment = new PaymentArgs("04a1b2c3", 12345, 50000, "512,50", "tr-7", "https://pay/7", false, true);
        assertEquals(payment, PaymentFragmentArgs.fromBundle(parcelled(new ValviLioToPaymentAction(payment).getArguments())).getPaymentArgs());

        // Built with null fields, as a phone login; these must come back null and keep isLoginCase
        // true.
        ConfirmCodeArgs login = new ConfirmCodeArgs(false, 79991234567L, null, null, "tok", "1234");
        ConfirmCodeArgs back = ConfirmCodeFragmentArgs.fromBundle(parcelled(new WelcomeToConfirmDirections(login).getArguments())).getConfirmCodeArgs();
        assertEquals(login, back);
        assertTrue(back.isLoginCase());
        assertEquals(79991234567L, back.getPhone());
    }

    private static Bundle parcelled(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            // Writing leaves the position at the end; rewinding it lets readBundle start from the
            // first byte.
            parcel.setDataPosition(0);
            // The test's class loader lets the Bundle unparcel the app's Parcelable args.
            return parcel.readBundle(NavArgsParcelTest.class.getClassLoader());
        } finally {
            // The Parcel goes back to the pool even if reading throws.
            parcel.recycle();
        }
    }
}
