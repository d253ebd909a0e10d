/*
 * Base binding for the main screen. It keeps direct references to the toolbar, bottom navigation,
 * fragment container, drawer and navigation views, four text views and two header objects of the
 * MainBindingBase and LoadAnimationBindingBase types. MainVM is the layout's variable, and a
 * subclass sets it through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ru.solsatro.ui.features.main.MainVM;

public abstract class AbstractMainBinding extends ViewDataBinding {
  /**
   * Public and null until a subclass's setViewModel assigns it.
   */
  public MainVM viewModel;

  public final MaterialToolbar toolbar;

  public final BottomNavigationView bottomNav;

  public final FragmentContainerView contentContainer;

  public final DrawerLayout drawerLayout;

  public final MainBindingBase drawerHeader;

  public final LoadAnimationBindingBase navHeader;

  public final NavigationView navigationView;

  public final TextView titleText;

  public final TextView balanceText;

  public final TextView subtitleText;

  public final TextView footerText;

  public AbstractMainBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, BottomNavigationView bottomNav,
      FragmentContainerView contentContainer, DrawerLayout drawerLayout,
      MainBindingBase drawerHeader, LoadAnimationBindingBase navHeader,
      NavigationView navigationView, TextView titleText, TextView balanceText,
      TextView subtitleText, TextView footerText) {
    // The 4 sizes the table of observed local fields, so a subclass can register up to four
    // observables under local ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.toolbar = toolbar;
    this.bottomNav = bottomNav;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.drawerHeader = drawerHeader;
    this.navHeader = navHeader;
    this.navigationView = navigationView;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(MainVM viewModel);
}
