package app.signup.events;

/** The e-mail text changed; the reducer clears the error. */
public final class TextChangedAction implements SignUpEvent {

    public static final TextChangedAction INSTANCE = new TextChangedAction();
}
