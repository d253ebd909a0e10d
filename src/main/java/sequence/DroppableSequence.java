package sequence;

import kotlin.sequences.Sequence;

/**
 * Implemented by sequences that can drop further leading elements
 * without wrapping themselves again.
 */
public interface DroppableSequence<T> extends Sequence<T> {
	/**
	 * Callers expect the result to skip n elements more than this sequence.
	 */
	Sequence<T> drop(int n);
}
