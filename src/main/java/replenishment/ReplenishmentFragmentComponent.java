package replenishment;

/**
 * Target that ReplenishmentFragment's Hilt base (BaseReplenishmentFragment) casts its generated component to before injecting.
 */
public interface ReplenishmentFragmentComponent {
    void injectReplenishmentFragment();
}
