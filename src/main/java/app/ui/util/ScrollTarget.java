package app.ui.util;

/**
 * What CommonUtils.scrollTo scrolls.
 */
public interface ScrollTarget {
}
