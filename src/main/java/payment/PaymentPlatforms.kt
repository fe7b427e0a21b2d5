package payment

/**
 * The stores this build sells through, in order of preference (the first is the default). A
 * store whose services are missing on the device is dropped by the payment screens.
 */
object PaymentPlatforms {
    @JvmField
    val platforms: List<String> = listOf("googleplay")
}
