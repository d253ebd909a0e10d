/*
 * Exposes the inherited Kotlin sequence helpers under this class name; it adds no members.
 */
package sequence;

import kotlin.sequences.SequencesKt__SequencesKt;

public class SequenceUtilsKt extends SequencesKt__SequencesKt {
}
