/*
 * Implements StateHolder.Provider by returning the same StateHolder.INSTANCE, read once into a
 * field, for every AppState passed. The argument is not otherwise used.
 */
package app.state;

import app.ui.util.AppUtils;
import holder.AppState;
import holder.StateHolder;

import org.jetbrains.annotations.NotNull;

public final class StateProvider implements StateHolder.Provider {

  public final StateHolder provider = StateHolder.INSTANCE;

  @NotNull
  @Override
  public final StateHolder provide(@NotNull AppState it) {
    AppUtils.checkParameterNotNull(it, "it");
    return provider;
  }
}
