package group.deny.platform_api.payment

/** The store clients' result callback: the same interface the payment screens implement. */
typealias PaymentListener = app.subscribe.callback.PaymentCallback
