package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator<T> implements Iterator<T>, KMappedMarker {

	public FilterIterator(FilterSequence<T> parent) {
		this.parent = parent;
		this.iterator = parent.sequence.iterator();
		// State: -1 means not yet looked ahead, 0 means ended, 1 means nextItem is ready.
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
		// Clearing the slot drops the reference, and -1 makes the next call look ahead again.
		nextItem = null;
		state = -1;
		return result;
	}

	public final Iterator<T> iterator;
	public T nextItem;
	public int state;
	public final FilterSequence<T> parent;

	/** Advances to the next element the predicate accepts, or ends the sequence if none remains. */
	public void computeNext() {
		// Rejected elements are skipped; iteration ends only when the underlying iterator is exhausted.
		while (iterator.hasNext()) {
			T element = iterator.next();
			if (parent.predicate.apply(element)) {
				state = 1;
				nextItem = element;
				return;
			}
		}
		state = 0;
	}
}
