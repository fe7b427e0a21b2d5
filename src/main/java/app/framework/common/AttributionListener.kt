/*
 * Turns AppsFlyer attribution callbacks into app actions. Any af_ddl deep link is URL-decoded and
 * passed to MatrixApplication.handleOneLinkUri, both on first conversion data and on later
 * app-open attribution. First-launch non-organic installs also send a delayed event and a logged
 * event tagged with the media source, and forward deep_link_value with that source appended.
 */
package app.framework.common

import android.net.Uri
import analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerConversionListener
import java.net.URLDecoder

class AttributionListener(private val application: MatrixApplication): AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        if (conversionData == null) return
        // A missing af_ddl leaves data empty, and handleOneLinkUri is then skipped.
        val uri = conversionData["af_ddl"]
        val data = if (uri != null ) {
            URLDecoder.decode(uri as String, "UTF-8")
        } else ""
        if (uri != null) {
            application.handleOneLinkUri(data,"",false)
        }
        // Compared through toString so both a Boolean true and the string "true" count; a missing
        // key counts as not first launch.
        val isNew = (conversionData["is_first_launch"]?.toString()?: "")=="true"
        if (isNew&&uri!=null) {
            MatrixApplication.sendDelayedEvent(application, "tiktok")
        }
        // True only for a first launch whose af_status is exactly "Non-organic".
        val newOrganic = isNew && conversionData["af_status"] == "Non-organic"
        var mediaSource = ""
        if (
            conversionData["af_status"] != null && conversionData["af_status"]== "Non-organic"
        ) {
            // mediaSource stays empty unless newOrganic; it then takes media_source when that is a
            // String, otherwise "af".
            if(newOrganic){
                if(conversionData["media_source"] is String) {
                    mediaSource = conversionData["media_source"] as String
                }else if(newOrganic){
                    mediaSource = "af"
                }
            }
        }
        if (newOrganic) {
            MatrixApplication.sendDelayedEvent(application, mediaSource)
            AnalyticsTracker.logEvent(application.applicationContext,"12000",mediaSource)
            if(conversionData["deep_link_value"]!=null){
                val early_uri =
                    Uri.parse(URLDecoder.decode(conversionData["deep_link_value"] as String, "UTF-8"))
                // For example, a decoded deep_link_value of "book?id=5" with source "af" becomes
                // "book?id=5&ddl_media_source=af".
                val dataOneLink = (early_uri.buildUpon().appendQueryParameter("ddl_media_source" , mediaSource)).build()
                application.trackOneLinkParams(dataOneLink,mediaSource)
            }
        }


    }

    override fun onConversionDataFail(errorMessage: String?) {
    }

    override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
        // A null map leaves uri null, so nothing happens.
        val uri = conversionData?.get("af_ddl")
        val data = if (uri != null ) {
            URLDecoder.decode(uri as String,"UTF-8")
        } else ""
        if (uri != null) {
            application.handleOneLinkUri(data,"",false)
        }
    }

    override fun onAttributionFailure(s: String?) {}
}
