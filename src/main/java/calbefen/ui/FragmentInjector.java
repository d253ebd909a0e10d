package calbefen.ui;

/**
 * Implemented by the generated component to inject the support complaint fragment.
 */
public interface FragmentInjector {

  /**
   * Takes no argument. InjectableScreen calls it at most once per fragment instance.
   */
  void inject();

}
