/*
 * Routes a Uri to a screen. http URLs with host h5 or h5cdn are rewritten onto the web base and
 * shown in ExternalWebActivity, and other http URLs go to a browsable VIEW intent. Custom-scheme
 * URLs are checked against restricted paths and the PATTERNS table, then rewritten to the
 * navigator authority and started inside this package. The companion openUrl tags the URL with
 * source_page and source_book_id before dispatch. False means the URL was refused; true covers
 * everything else, including unknown schemes and failed launches.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.framework.common.ui.web.ExternalWebActivity
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R

class UrlRouter {
    fun dispatch(context: Context, mUri: Uri): Boolean {
        var uri = mUri
        var uriStr = uri.toString().trim()
        // The prefix test is case-sensitive and also covers https.
        if (uriStr.startsWith("http")) {
            when (uri.host) {
                "h5" -> {
                    uriStr = uriStr.replace(
                        "https://h5/",
                        "https://h5.reader.example/v1/", ignoreCase = true
                    )
                    ExternalWebActivity.start(context, uriStr)
                    return true
                }

                "h5cdn" -> {
                    uriStr = uriStr.replace(
                        "https://h5cdn/",
                        "https://h5.reader.example/v1/",
                        ignoreCase = true
                    )
                    ExternalWebActivity.start(context, uriStr)
                    return true
                }
            }

            // open browser
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(uri.toString().trim())
                context.startActivity(intent)
            } catch (e: Exception) {
                // Launch failures, such as no matching activity, are only logged, and the method
                // still returns true.
                e.printStackTrace()
            }

            return true
        }

        // The scheme comparison is exact, and these URLs reach in-app navigation only after both
        // the restriction check and the login check.
        if (uri.scheme == "ficcaopop") {
            val path = uri.path ?: ""
            // find matches anywhere in the path, so /account/info/x is also refused when
            // RepositoryProvider.hasStatusOne() is true.
            with(RESTRICTED_PATHS) {
                forEach {
                    if (it.find(path) != null
                        && RepositoryProvider.hasStatusOne()
                    ) {
                        return false
                    }
                }
            }

            // The first matching pattern decides. Unmatched paths are sent to home and never need
            // login.
            val (matched, needLogin) = MATCHER.matchRoute(path)
            uri = uri.buildUpon()
                .scheme(context.getString(R.string.navigation_uri_scheme))
                .authority("navigator")
                .path(if (matched) path else "home")
                .build()

            // Login-only routes are refused when the store status is zero or below.
            if (needLogin && RepositoryProvider.getStoreStatus() <= 0) {
                return false
            }

            // open in app
            try {
                val action = "elritix.intent.action.NAVIGATION"
                val intent = Intent(action)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = uri
                // setPackage keeps the navigation intent inside this app.
                intent.setPackage(context.packageName)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /** openUrl with this router. */
    @JvmOverloads
    fun openUrl(context: Context, url: String, sourcePage: String = "other", source: String = "0"): Boolean =
        openUrl(this, context, url, sourcePage, source)

    class RouteMatcher {

        // Patterns are anchored only at the end, so /x/pay also matches /pay$.
        fun matchRoute(uri: String): Pair<Boolean, Boolean> {
            PATTERNS.forEach { p ->
                if (p.first.find(uri) != null) {
                    return true to p.second
                }
            }
            return false to false
        }

        fun isAppUrl(uriString: String): Boolean {
            val data = Uri.parse(uriString).normalizeScheme()
            // Unlike dispatch, this checks neither restricted paths nor login.
            return if (uriString.startsWith("http") && data.host == "h5") {
                true
            } else if (data.scheme == "ficcaopop") {
                matchRoute(data.path ?: "").first
            } else {
                false
            }
        }
    }

    companion object {

        @JvmOverloads
        @JvmStatic
        fun openUrl(
            router: UrlRouter,
            context: Context,
            url: String,
            sourcePage: String = "other",
            source: String = "0"
        ): Boolean {
            return with(Uri.parse(url.trim())) {
                // Opaque URIs such as mailto:x return false without being dispatched.
                if (isOpaque) {
                    false
                } else {
                    // A refer query value replaces sourcePage, e.g. .../lottery?refer=banner with
                    // source 12 becomes
                    // .../lottery?refer=banner&source_page=banner&source_book_id=12; existing
                    // source_page parameters are not removed.
                    val refer =
                        Uri.parse(url.trim()).getQueryParameter("refer")
                            ?: return@with router.dispatch(
                                context,
                                buildUpon().appendQueryParameter("source_page", sourcePage)
                                    .appendQueryParameter("source_book_id", source)
                                    .build()
                            )


                    router.dispatch(
                        context, buildUpon().appendQueryParameter("source_page", refer)
                            .appendQueryParameter("source_book_id", source).build()
                    )
                }
            }
        }

        /**
         * Each entry pairs a path pattern with whether that route needs login.
         */
        private val PATTERNS: List<Pair<Regex, Boolean>> = listOf(
            "/pay$".toRegex() to true,
            "/novel/read/\\d+(?:/\\d+)?$".toRegex() to false,
            "/novel/detail/\\d+$".toRegex() to false,
            "/lottery$".toRegex() to false,
            "/actcenter$".toRegex() to false,
            "/notification$".toRegex() to true,
            "/notification/.*+$".toRegex() to true,
            "/log/pay$".toRegex() to true,
            "/log/premium$".toRegex() to true,
            "/genre$".toRegex() to false,
            "/ranking/.*+$".toRegex() to false,
            "/ranking$".toRegex() to false,
            "/more/\\d+$".toRegex() to false,
            "/recommend/\\d+$".toRegex() to false,
            "/discount/zone/\\d+$".toRegex() to false,
            "/search$".toRegex() to false,
            "/account/link$".toRegex() to false,
            "/settings$".toRegex() to false,
            "/account/info$".toRegex() to false,
            "/member/payment$".toRegex() to false,
            "/member/update$".toRegex() to false,
            "/novel/preview/\\d+$".toRegex() to false,
            "/tagbooks$".toRegex() to false,
            "/channel/\\d+$".toRegex() to false
        )

        private val RESTRICTED_PATHS = listOf(
            "/account/info".toRegex()
        )

        @JvmField
        val MATCHER = RouteMatcher()
    }
}
