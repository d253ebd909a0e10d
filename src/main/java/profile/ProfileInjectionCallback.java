/*
 * Single-method contract that ProfileFragmentBase casts its generated component to for injection.
 */
package profile;

public interface ProfileInjectionCallback {
    void inject();
}
