/*
 * Sequence with no elements, shared through INSTANCE; dropping any count from it returns that same
 * instance.
 */
package sequence;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {
	public static final EmptySequence INSTANCE = new EmptySequence();

	@Override
	public Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}

	@Override
	public Sequence drop(int n) {
		return INSTANCE;
	}
}
