/*
 * Wraps a sequence so that iteration keeps only the elements the predicate rejects, because
 * FilterNotIterator compares each predicate result with sendWhen.
 */
package sequence;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import app.functions.Transform;

public final class FilterNotSequence<T> implements Sequence<T> {
	public final Sequence<T> sequence;
	public final boolean sendWhen;
	public final Transform<T, Boolean> predicate;

	public FilterNotSequence(Sequence<? extends T> sequence, Transform<? super T, Boolean> predicate) {
		this.sequence = (Sequence<T>) sequence;
		// With sendWhen false and predicate x > 2 over 1, 3, 0, iteration yields 1 then 0.
		this.sendWhen = false;
		this.predicate = (Transform<T, Boolean>) predicate;
	}

	@Override
	public Iterator<T> iterator() {
		return new FilterNotIterator<>(this);
	}
}
