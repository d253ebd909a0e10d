package ui.nav;

/**
 * Interface used to inject a generated Fragment component.
 */
public interface FragmentInjector {
	/**
	 * Called at most once per fragment, from onAttach, behind the injected flag.
	 */
	void inject();
}
