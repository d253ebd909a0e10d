/*
 * Adapts a Kotlin Sequence to a Java Iterable so it can drive for-each loops; each iterator() call
 * asks the wrapped sequence for a new iterator.
 */
package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.Iterator;


public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
  public final Sequence sequence;

  public SequenceIterable(Sequence sequence) {
  	this.sequence = sequence;
  }

  @Override
  public Iterator<Object> iterator() {
	return sequence.iterator();
  }
}
