/*
 * Component entry point; BaseManualFragment calls inject on first attach.
 */
package app.manual;

public interface ManualEntryPoint {

  void inject();
}
