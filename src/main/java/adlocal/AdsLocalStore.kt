package adlocal

import android.content.Context

/** The ads' own local store; the app only builds it for AdsPreferenceSource. */
class AdsLocalStore(context: Context)
