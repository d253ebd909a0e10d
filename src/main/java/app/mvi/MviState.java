package app.mvi;

/**
 * Marker type for a screen's state.
 */
public interface MviState {}
