package group.deny.platform_api.payment.model

/**
 * How a store action (purchase, consume, restore) ended, as the payment screens branch on it.
 */
enum class ActionStatus {
    SUCCESS,
    USER_CANCEL,
    NOT_LOGIN,
    PRODUCT_OWNED,
    UNKNOWN_ERROR
}
