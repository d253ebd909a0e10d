package replenishment;

/**
 * Cast target for generatedComponent(). injectReplenishmentFragment() runs at most once per
 * fragment instance.
 */
public interface ReplenishmentFragmentComponent {
    void injectReplenishmentFragment();
}
