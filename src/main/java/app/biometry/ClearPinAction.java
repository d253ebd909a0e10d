/*
 * Action with no data; without an equals override it matches only itself, so use INSTANCE.
 */
package app.biometry;

public final class ClearPinAction implements BiometryAction {
    public static final ClearPinAction INSTANCE = new ClearPinAction();
}
