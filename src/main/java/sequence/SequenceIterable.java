package sequence;

import java.util.Iterator;

import marker.MappedMarker;

/**
 * Lets a Sequence be used where an Iterable is needed. Each iterator() call asks the sequence
 * again.
 */
public final class SequenceIterable implements Iterable<Object>, MappedMarker {
  public final Sequence sequence;

  public SequenceIterable(Sequence sequence) {
  	this.sequence = sequence;
  }

  @Override
  public Iterator<Object> iterator() {
	return sequence.iterator();
  }
}
