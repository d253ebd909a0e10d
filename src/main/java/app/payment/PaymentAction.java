/*
 * Marker interface grouping payment screen actions under the app's MVI Action type.
 */
package app.payment;

import app.mvi.Action;

public interface PaymentAction extends Action {}
