package parser

import android.util.Patterns
import history.ValidationResult
import ru.solsatro.data.remote.entities.card.CardAccessKeys

/**
 * Parses the server's secure code: "name=HEX" pairs separated by ';', e.g.
 * "keyA=A0A1A2A3A4A5;keyB=B0B1B2B3B4B5" (keyA/keyB are sector 8's keys, i.e. thirdA/thirdB).
 * The CardAccessKeys names (firstA, secondA, secondB, thirdA, thirdB) are accepted too; a missing
 * key is left empty.
 */
class CardKeysParser {

    fun parse(dataBlocksKeys: String?): CardAccessKeys {
        val keys = dataBlocksKeys.orEmpty().split(';').mapNotNull { pair ->
            pair.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() }
        }.toMap()
        return CardAccessKeys(
            keys["firstA"].orEmpty(), keys["secondA"].orEmpty(), keys["secondB"].orEmpty(),
            keys["thirdA"] ?: keys["keyA"].orEmpty(), keys["thirdB"] ?: keys["keyB"].orEmpty()
        )
    }

    /** Checks an e-mail as the sign-up and profile screens use it: blank, malformed or valid. */
    fun validate(email: String): ValidationResult = when {
        email.isBlank() -> ValidationResult.Empty
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult.Invalid
        else -> ValidationResult.Valid(email)
    }
}
