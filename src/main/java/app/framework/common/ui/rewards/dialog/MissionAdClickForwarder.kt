/*
 * Passes a clicked ad's config on to the dialog's ad click listener, doing nothing when none is
 * set.
 */
package app.framework.common.ui.rewards.dialog

import fc.AdConfig

internal class MissionAdClickForwarder(private val dialog: MissionAdsDialog) :
        Function1<AdConfig, Unit> {

    override fun invoke(adconfig: AdConfig) {
        dialog.adClickedListener?.invoke(adconfig)
    }
}
