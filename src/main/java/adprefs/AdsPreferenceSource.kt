package adprefs

import adlocal.AdsLocalStore

/** The cached ad settings, kept in the ads' own store. */
class AdsPreferenceSource(val store: AdsLocalStore)
