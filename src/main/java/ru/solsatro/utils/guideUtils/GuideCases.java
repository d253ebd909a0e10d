/*
 * Seven guide cases, from the new-version guide to the history guide.
 */
package ru.solsatro.utils.guideUtils;

public enum GuideCases {
    NEW_VERSION_GUIDE,
    REPLENISHMENT_GUIDE,
    PAYMENT_REPL_GUIDE,
    PAYMENT_REPL_SBP_GUIDE,
    PAYMENT_PASS_GUIDE,
    PAYMENT_PASS_SBP_GUIDE,
    HISTORY_GUIDE,
}
