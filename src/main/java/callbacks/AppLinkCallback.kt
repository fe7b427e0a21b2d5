package callbacks

import app.framework.common.MatrixApplication
import com.facebook.applinks.AppLinkData

/**
 * Receives Facebook's deferred app link. kind 1 is the start-up fetch: a link found is tagged
 * "ddl_type_fb" (and auto_add_library, like the other deferred links) and published through
 * deepLinkLiveData, where MainActivity routes it.
 */
class AppLinkCallback(
    private val application: MatrixApplication,
    private val kind: Int
) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val targetUri = appLinkData?.targetUri ?: return
        if (kind == 1) {
            val deepLinkUri = targetUri.buildUpon()
                .appendQueryParameter("auto_add_library", "true")
                .appendQueryParameter("ddl_type", "ddl_type_fb")
                .build()
            application.deepLinkLiveData.postValue(deepLinkUri)
        }
    }
}
