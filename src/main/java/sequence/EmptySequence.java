package sequence;

import java.util.Iterator;

import iterators.EmptyIterator;

/**
 * Stateless singleton: iteration always yields nothing.
 */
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
