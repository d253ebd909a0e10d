package model

/** One FAQ entry: the string resources of its question and answer. */
data class FAQItem(@JvmField val question: Int, @JvmField val answer: Int) {
    /** Whether the answer is shown; flipped by a tap on the row. */
    @JvmField var opened = false
}
