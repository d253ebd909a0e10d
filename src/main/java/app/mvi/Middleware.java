/*
 * A Kotlin suspend hook in an MVI pipeline. handle gets an action, the current state and the
 * store, and returns a result or the coroutine suspension marker.
 */
package app.mvi;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Middleware<S extends MviState, A extends Action> {
  @Nullable
  Object handle(
      @NotNull A action,
      @NotNull S state,
      @NotNull Store<S, A> store,
      @NotNull Continuation<? super Unit> continuation
  );
}
