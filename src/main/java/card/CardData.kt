package card

/**
 * A read card: uId is the tag UID in lower-case hex, balance the value of block 32 (kopecks),
 * number the value block's address byte, balanceLog block 32 in hex for the event log.
 */
data class CardData(
    val uId: String,
    val balance: Int,
    val number: Int,
    val balanceLog: String
)
