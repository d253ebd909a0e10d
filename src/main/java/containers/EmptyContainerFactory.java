package containers;

/**
 * Makes a new, empty container (a map or a list) on each call.
 */
public interface EmptyContainerFactory {
    Object create();
}
