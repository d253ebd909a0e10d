/*
 * Exposes the current state as a StateFlow for observers and takes actions through dispatch, a
 * Kotlin suspend function that takes a trailing Continuation when called from Java.
 */
package app.mvi;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Store<S extends MviState, A extends Action> {

  @NotNull
  StateFlow<S> getState();

  @Nullable
  Object dispatch(@NotNull A action, @NotNull Continuation<? super Unit> continuation);
}
