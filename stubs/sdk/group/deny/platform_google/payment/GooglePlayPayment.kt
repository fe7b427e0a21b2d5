package group.deny.platform_google.payment

import android.content.Context
import group.deny.platform_api.payment.StandInStore

/**
 * The Google Play store client. Play Billing cannot run here, so it is the stand-in store
 * ([StandInStore]): products and prices from the store's catalogue, every purchase unpaid.
 */
class GooglePlayPayment(val context: Context) : StandInStore("googleplay", "googleplay")
