package com.facebook.share.internal

/**
 * The app's request identity, filled in by RepositoryProvider.inject and MatrixApplication at start
 * and sent by HeaderInterceptor on every API call. (The shrinker put this holder in a Facebook
 * package; HeaderInterceptor names it here.)
 */
object AppConstants {
    @JvmField var UA: String = ""
    @JvmField var DEVICE_ID: String = ""
    @JvmField var LANG: String = ""
    @JvmField var TIMEZONE: String = ""
    @JvmField var OPERATOR_INFO: String = ""
    @JvmField var APP_VERSION: String = ""

    /** The build channel (RepositoryProvider.setChannel). */
    @JvmField var buildChannel: String = ""

    /** The install channel "fc" from the channel preferences, "1" unless attributed. */
    @JvmField var fc: String = "1"

    @JvmField var mediaSource: String = ""
}
