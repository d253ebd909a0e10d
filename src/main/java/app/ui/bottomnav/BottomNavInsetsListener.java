/*
 * Callback that adds inset values to a mutable padding record and applies the record to the view.
 * insets.d() is added to padding.d, and insets.e() and insets.f() go to padding.a and padding.c.
 * The pairing swaps when z_2.e_2.d(view) returns 1, which the code treats as right-to-left. The
 * insets are returned unchanged.
 */
package app.ui.bottomnav;

import android.view.View;

import g2.v_2;

import i0.f0_2;
import i0.k0_2;
import i0.z_2;

import java.util.WeakHashMap;

public final class BottomNavInsetsListener implements v_2.b_2 {
    @Override
    public final k0_2 a(View view, k0_2 insets, v_2.c padding) {
        padding.d = insets.d() + padding.d;
        WeakHashMap<View, f0_2> viewProperties = z_2.a;
        boolean isRtl = z_2.e_2.d(view) == 1;
        int insetLeft = insets.e();
        int insetRight = insets.f();
        padding.a += isRtl ? insetRight : insetLeft;
        padding.c += isRtl ? insetLeft : insetRight;
        z_2.e_2.k(view, padding.a, padding.b, padding.c, padding.d);
        return insets;
    }
}
