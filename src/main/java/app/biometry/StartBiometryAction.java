package app.biometry;

/**
 * Carries no data. There is no equals override, so only the shared INSTANCE compares equal to
 * itself.
 */
public final class StartBiometryAction implements BiometryAction {
    public static final StartBiometryAction INSTANCE = new StartBiometryAction();
}
