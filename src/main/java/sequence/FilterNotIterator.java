/*
 * Lazily yields the elements of the parent's sequence whose predicate result equals the parent's
 * sendWhen, asking the predicate about one element at a time only when hasNext or next needs a
 * lookahead.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterNotIterator<T> implements Iterator<T>, KMappedMarker {

	public FilterNotIterator(FilterNotSequence<T> parent) {
		this.parent = parent;
		this.iterator = parent.sequence.iterator();
		this.state = -1;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public boolean hasNext() {
		if (state == -1) computeNext();
		return state == 1;
	}

	@Override
	public T next() {
		if (state == -1) computeNext();
		if (state == 0) throw new NoSuchElementException();
		T result = nextItem;
		// Clearing nextItem and resetting state to -1 makes the following call search again
		// instead of returning the same element twice.
		nextItem = null;
		state = -1;
		return result;
	}

	public final Iterator<T> iterator;
	public T nextItem;
	/**
	 * A state of -1 means no lookahead yet, 1 means nextItem holds a match, and 0 means the source
	 * is exhausted.
	 */
	public int state;
	public final FilterNotSequence<T> parent;

	/** Finds the next element whose predicate result equals sendWhen. */
	public void computeNext() {
		while (true) {
			if (!iterator.hasNext()) {
				state = 0;
				return;
			}
			T element = iterator.next();
			if (parent.predicate.apply(element) == parent.sendWhen) {
				nextItem = element;
				state = 1;
				return;
			}
		}
	}
}
