/*
 * Shows a pop-up activity as a dialog whose image has tappable cancel and confirm areas. The
 * caller must assign mPopupAct before the view is created; if it is missing, the dialog dismisses
 * itself at once. A tap on confirm asks UrlRouter to open the act's url. If that succeeds, it logs
 * a click event and closes; if not, it opens the login screen and stays open. Glide loads the act
 * image into the same view that holds the areas.
 */
package app.framework.common.ui.discover

import com.bumptech.glide.Glide
import androidx.core.os.bundleOf
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.AreaClickView
import com.ficcaopop.com.R
import group.deny.app.analytics.AnalyticsRegistry
import app.model.PopupAct
import navigation.UrlRouter
import app.ui.binding.PopupCoverBinding

class PopupActDialogFragment : ViewBindingFragment<PopupCoverBinding>() {

    /**
     * This throws if it is used while binding is null, so it belongs only in code that runs while
     * the view exists.
     */
    private val popupBinding get() = binding!!

    /**
     * This must be set before onViewCreated, or the dialog closes without drawing anything.
     */
    lateinit var mPopupAct: PopupAct

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PopupCoverBinding {
        return PopupCoverBinding.bind(inflater.inflate(R.layout.dialog_popup_act, container, false))
    }

    override fun onStart() {
        super.onStart()
        val windowWidth = requireContext().resources.displayMetrics.widthPixels
        // The width is 75.2% of the screen, truncated; for example a 1080px screen gives 812px.
        // The height wraps the content.
        dialog?.window?.setLayout((windowWidth * 0.752).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setupViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This guard returns before any use of mPopupAct, which would otherwise throw on an unset
        // lateinit.
        if (!this::mPopupAct.isInitialized) {
            dismiss()
            return
        }

        popupBinding.coverView.setAreas(object : AreaClickView.AreaClickListener {
            override fun onCancelClick() {
                dismiss()
            }

            override fun onConfirmClick() {
                // The return value picks the branch: true logs and closes, false sends the user to
                // log in and leaves the dialog up.
                if (UrlRouter().openUrl(requireContext(), mPopupAct.url)) {
                    AnalyticsRegistry.mFbLogger.logEvent(
                        "event_dialog_click", bundleOf(
                            "position" to "main",
                            "event_id" to mPopupAct.id.toString()
                        )
                    )
                    dismiss()
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }

            override fun onOutsideClick() {
            }
        }, mPopupAct.cancelRectF, mPopupAct.confirmRectF)

        Glide.with(requireContext())
            .load(mPopupAct.image)
            .placeholder(R.drawable.place_holder_cover)
            .into(popupBinding.coverView)
    }
}
