/*
 * Callback that TalvoVelHostFragment invokes once when the fragment is first attached.
 */
package app.talvovel;

public interface TalvoVelNavigator {
    void navigateToResult();
}
