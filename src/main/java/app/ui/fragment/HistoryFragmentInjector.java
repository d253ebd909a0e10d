package app.ui.fragment;

/**
 * Target that HiltScreen casts its generated component to before injecting.
 */
public interface HistoryFragmentInjector {
    void inject();
}
