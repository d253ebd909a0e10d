/*
 * A checked exception with no members of its own, named for the first card-read stage.
 */
package ru.solsatro.utils;

public final class FirstStageReadCardException extends Exception {
}
