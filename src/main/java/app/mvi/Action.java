package app.mvi;

/**
 * Marker type for everything a store accepts.
 */
public interface Action {}
