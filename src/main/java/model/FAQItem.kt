package model

/** One FAQ entry: the string resources of its question and answer. */
data class FAQItem(val question: Int, val answer: Int)
