/*
 * Lazy filter: each iterator() call builds a fresh FilterIterator over a new iterator of the
 * wrapped sequence, and that iterator tests elements only as they are pulled.
 */
package sequence;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import app.functions.Transform;

/**
 * Yields the elements the predicate accepts, in order, as computeNext shows.
 */
public final class FilterSequence<T> implements Sequence<T> {
	public final Sequence<T> sequence;
	public final Transform<T, Boolean> predicate;

	public FilterSequence(Sequence<? extends T> sequence, Transform<? super T, Boolean> predicate) {
		this.sequence = (Sequence<T>) sequence;
		this.predicate = (Transform<T, Boolean>) predicate;
	}

	@Override
	public Iterator<T> iterator() {
		return new FilterIterator<>(this);
	}
}
