/*
 * Single-method contract that the activity's generated component is cast to for injection.
 */
package main;

public interface InjectionCallback {
    void inject();
}
