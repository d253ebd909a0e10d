/*
 * Data-free action exposing a shared instance field.
 */
package galvaren;

public final class ResetAction implements GalvaRenAction {
    public final static ResetAction instance = new ResetAction();
}
