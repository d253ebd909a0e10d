/*
 * Back-tap action with no data, exposed as one shared instance.
 */
package rentevia.mvi;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class BackTap implements GalvaRenEditAction {

    public static final BackTap instance = new BackTap();

}
