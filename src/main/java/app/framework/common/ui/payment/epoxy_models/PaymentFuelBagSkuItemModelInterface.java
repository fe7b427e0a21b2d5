/*
 * Empty interface that PaymentFuelBagSkuItemModel's chaining setters return.
 */
package app.framework.common.ui.payment.epoxy_models;

public interface PaymentFuelBagSkuItemModelInterface {
}
