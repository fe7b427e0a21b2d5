package app.framework.common

import android.net.Uri
import group.deny.app.analytics.SensorsAnalytics
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Attribution and analytics: the conversion data AppsFlyer hands the app's listener for a
 * first, non-organic launch is reported to Sensors Analytics as a deferred deep link with its
 * campaign and media source.
 */
class AttributionListenerTest : AppTest() {

    @Test
    fun aNonOrganicFirstLaunchReportsItsCampaign() {
        val application = RuntimeEnvironment.getApplication() as MatrixApplication
        assertTrue(AppTestHost.idleUntil { SensorsAnalytics.sensorsDataApi != null })
        val link = Uri.encode("ficcaopop://navigator/novel/detail/101?ndl_campaign_id=c7&ndl_ad_id=a9")

        AttributionListener(application).onConversionDataSuccess(mapOf("is_first_launch" to true,
            "af_status" to "Non-organic", "media_source" to "tiktok_ads", "deep_link_value" to link))

        val event = SensorsAnalytics.sensorsDataApi!!.events.last()
        assertEquals("start_defer_deeplink", event.getString("event"))
        val properties = event.getJSONObject("properties")
        assertEquals("c7", properties.getString("campaign_id"))
        assertEquals("tiktok_ads", properties.getString("media_source"))
    }
}
