/*
 * Drives the share flow from a Resource of share info. Loading shows the fragment's loading
 * dialog, success closes it and opens ShareDialogFragment with the title, content, image and link,
 * and an error closes it and reports the error. The dialog is dismissed only on Idle or Error, so
 * each request has to end in one of those states or it stays up.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.share.ShareDialogFragment
import app.model.ShareInfo2
import events.AppEvents
import resource.Resource
import resource.ResourceState
import group.deny.app.analytics.SensorsAnalytics

import com.bumptech.glide.g_2
import com.facebook.appevents.j_2
import com.google.android.play.core.assetpacks.v0_2

class ShareInfoHandler(private val fragment: BookDetailFragment) : Function1<Resource<ShareInfo2>, Unit> {

    override fun invoke(resource: Resource<ShareInfo2>) {
        val state = resource.state
        when {
            state is ResourceState.Loading -> {
                fragment.loadingDialog.show()
            }
            state is ResourceState.Idle -> {
                fragment.loadingDialog.dismiss()
                val shareInfo = resource.data
                // With no share data the dialog closes, but nothing opens and no shared event
                // fires.
                if (shareInfo != null) {
                    val title = shareInfo.title
                    val des = shareInfo.content
                    val thumb = shareInfo.img
                    val url = shareInfo.link
                    val shareDialog = ShareDialogFragment()
                    shareDialog.arguments = g_2.i(
                        Pair("title", title), Pair("des", des),
                        Pair("img_url", thumb), Pair("link", url)
                    )
                    shareDialog.safeShow(fragment.childFragmentManager, "ShareDialogFragment")
                    // This fires as soon as the dialog is shown, before the user shares anything.
                    AppEvents.onBookShared()
                    SensorsAnalytics.instance
                }
            }
            state is ResourceState.Error -> {
                fragment.loadingDialog.dismiss()
                val message = v0_2.C(fragment.requireContext(), state.code, state.message)
                j_2.D(fragment.context, message)
            }
        }
    }
}
