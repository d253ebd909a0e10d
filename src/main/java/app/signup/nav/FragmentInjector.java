/*
 * Single call HiltScreen makes, on its Hilt component cast to this type, to inject a fragment.
 */
package app.signup.nav;

public interface FragmentInjector {
    void inject();
}
