/*
 * Three plain constants with no fields; ordinals follow declaration order.
 */
package ru.solsatro.data.remote.entities.post_body;

public enum LoggingCase {
    PU_REPL,
    PU_TICKET,
    PU_COMPLAINT
}
