// Stand-in for AppsFlyer's OAID module (com.appsflyer.oaid, not served), which the AppsFlyer SDK links: the OAID is
// a device identifier of Chinese handsets' security services, none of which is here, so fetch() finds none.
package com.appsflyer.oaid

class OaidClient(context: android.content.Context) {
    class Info(val id: String?, val lat: Boolean?)

    fun setLogging(enabled: Boolean) {}

    fun fetch(): Info? = null
}
