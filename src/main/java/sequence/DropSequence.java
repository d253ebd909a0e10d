package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import app.ui.util.AppUtils;

/**
 * A sequence that returns the elements of another sequence
 * except for the first [count] elements.
 * @param <T> type of elements this sequence returns
 */
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
	public final Sequence<T> sequence;
	public final int count;

	public DropSequence(Sequence<? extends T> sequence, int count) {
		// The constructor rejects a null source before the cast.
		AppUtils.checkParameterNotNull(sequence, "sequence");
		this.sequence = (Sequence<T>) sequence;
		this.count = count;
		// The fields are already assigned, but a negative count still fails construction.
		if (!(count >= 0)) {
			String message = "count must be non-negative, but was " + count + '.';
			throw new IllegalArgumentException(message.toString());
		}
	}

	/** Requests the same sequence, but with [n] more elements excluded from it; if the summed count overflows, this sequence is wrapped instead. */
	@Override
	public Sequence<T> drop(int n) {
		int nextSequenceCount = count + n;
		return nextSequenceCount < 0 ?
				new DropSequence<>(this, n) :
				new DropSequence<>(sequence, nextSequenceCount);
	}

	@Override
	public Iterator<T> iterator() {
		return new DropIterator<>(this);
	}

	private static final class DropIterator<T> implements Iterator<T>, KMappedMarker {
		private final Iterator<T> iterator;
		private int remaining;

		/** Creates current iterator that excludes [remaining] first elements from parent's one */
		private DropIterator(DropSequence<T> parent) {
			// The source iterator is opened at once, but its elements are only skipped on the
			// first hasNext or next.
			this.iterator = parent.sequence.iterator();
			this.remaining = parent.count;
		}

		/**
		 * Stops early when the source runs out, so a count beyond the source length gives an empty
		 * iteration. Once remaining reaches 0 this is a no-op.
		 */
		private void skip() {
			while (remaining > 0 && iterator.hasNext()) {
				iterator.next();
				remaining--;
			}
		}

		@Override public boolean hasNext() {
			skip();
			return iterator.hasNext();
		}

		@Override public T next() {
			skip();
			return iterator.next();
		}

		@Override public void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
