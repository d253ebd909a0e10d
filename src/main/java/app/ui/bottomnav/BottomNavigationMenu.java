/*
 * Subclass of i2.a_2 that supplies the bottom navigation item layout and default margin resources;
 * BottomNavigationBar builds one each time e is called.
 */
package app.ui.bottomnav;

import android.content.Context;

import ru.solsatro.R;

public final class BottomNavigationMenu extends i2.a_2 {
    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override // i2.a_2
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override // i2.a_2
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
