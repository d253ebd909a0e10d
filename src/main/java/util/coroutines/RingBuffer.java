/*
 * Abstract holder of a public Matcher2-typed array with public head and size counters.
 */
package util.coroutines;

public abstract class RingBuffer<S extends Matcher2<?>> {
    public S[] buffer;
    public int head, size;
}
