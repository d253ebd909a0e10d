package app.ui.fragment;

/**
 * Target that HistoryFragment's Hilt base (HiltScreen) casts its generated component to before injecting.
 */
public interface HistoryFragmentInjector {
    void inject();
}
