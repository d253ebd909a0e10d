package app.valvilio;

/**
 * Cast target for generatedComponent(). injectValviLioFragment() runs at most once per fragment
 * instance.
 */
public interface ValviLioComponent {
    void injectValviLioFragment();
}
