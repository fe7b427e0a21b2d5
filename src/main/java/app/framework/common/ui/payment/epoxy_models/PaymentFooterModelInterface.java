/*
 * Empty interface returned by PaymentFooterModel's chaining helpers.
 */
package app.framework.common.ui.payment.epoxy_models;

public interface PaymentFooterModelInterface {
}
