package app.framework.common.ui.payment.epoxy_models;

/**
 * Return type of PaymentChannelTitleItem_'s chained setters. It declares no members.
 */
public interface PaymentFooterItem {
}
