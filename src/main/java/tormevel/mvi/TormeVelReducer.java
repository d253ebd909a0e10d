/*
 * Turns a state and an action into the next state by choosing a copy mask per action type; each
 * mask sets bit 32, so the log is never replaced, and any other action returns the state as given.
 */
package tormevel.mvi;

import java.util.List;

import models.Category;
import app.mvi.Action;
import app.mvi.MviState;
import app.mvi.Reducer;

public final class TormeVelReducer implements Reducer
{
    @Override
    public MviState reduce(MviState state,
                           Action action)
    {
        // Both casts throw ClassCastException if the store passes a state or action of another
        // type.
        TormeVelState currentState = (TormeVelState) state;
        TormeVelAction complaintAction = (TormeVelAction) action;
        TormeVelState  newState = currentState;
        // each set mask bit keeps the matching field of the current state
        if (complaintAction instanceof InitArgs) {
            List<Category> selectedCategories=((InitArgs) complaintAction).selectedCategories;
            // Mask 54 takes the new category list and leaves isLoading false; the false
            // startDialog argument is ignored since bit 16 keeps the old flag.
            newState=TormeVelState.copy(currentState,
                    null, null,
                    selectedCategories,
                    false,
                    54 );

        } else if (complaintAction instanceof TormeVelError) {
            TormeVelError e = (TormeVelError) complaintAction;
            newState=TormeVelState.copy(currentState,
                    e.errorCase,e.error,
                    null,
                    false,
                    56);
        } else if (complaintAction instanceof NavigateTo) {
            // Mask 47 has bit 1, so unlike the other two branches this one keeps isLoading.
            newState=TormeVelState.copy(currentState,
                    null,null,
                    null,
                    ((NavigateTo) complaintAction).startDialog,
                    47);
        }

                return newState;
    }

}
