/*
 * Computes the next state from the current state and an action; the result is annotated non-null.
 */
package app.mvi;

import org.jetbrains.annotations.NotNull;

public interface Reducer<S extends MviState, A extends Action> {

  @NotNull
  S reduce(@NotNull S state, @NotNull A action);
}
