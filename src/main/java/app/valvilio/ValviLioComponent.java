package app.valvilio;

/**
 * Target that ValviLioFragment's Hilt base (ValviLioHostFragment) casts its generated component to before injecting.
 */
public interface ValviLioComponent {
    void injectValviLioFragment();
}
