/*
 * Two constants with no fields or behaviour; ordinals 0 and 1.
 */
package ru.solsatro.data.local.room.entities;

public enum OperationCase {
    REPLENISHMENT,
    TICKET
}
