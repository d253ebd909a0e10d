package ru.solsatro.data.remote.entities.linked_bank_cards

import androidx.annotation.Keep

/**
 * The delete answer; its content is not read, only that a body came.
 */
@Keep
class BankCardResponse
