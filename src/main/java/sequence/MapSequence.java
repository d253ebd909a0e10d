/*
 * Lazily transforms each element of a wrapped sequence, so nothing is computed until iteration.
 * MapIterator pulls one source element per next call and passes it through the transformer, and
 * each iterator() call starts a fresh source iterator.
 */
package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;

import app.functions.Transform;
import app.ui.util.AppUtils;

public final class MapSequence<T, R> implements Sequence<R> {
	public final Sequence<T> sequence;
	public final Transform<T, R> transformer;

	public MapSequence(Sequence<? extends T> sequence, Transform<? super T, ? extends R> transformer) {
		// Only the transformer is null-checked; the sequence is stored as given.
		AppUtils.checkParameterNotNull(transformer, "transformer");
		this.sequence = (Sequence<T>) sequence;
		this.transformer = (Transform<T, R>) transformer;
	}

	@Override
	public Iterator<R> iterator() {
		return new MapIterator();
	}

	private final class MapIterator implements Iterator<R>, KMappedMarker {
		private final Iterator<T> iterator = sequence.iterator();

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}

		@Override
		public boolean hasNext() {
			// hasNext does not call the transformer; the transformer runs once for each next call.
			return iterator.hasNext();
		}

		@Override
		public R next() {
			return transformer.apply(iterator.next());
		}
	}
}
