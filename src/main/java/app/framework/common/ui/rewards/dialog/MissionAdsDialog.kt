/*
 * Shows a list of ad missions in a dialog that is 83% of the screen width and has a close button.
 * The caller fills missions and adClickedListener. onViewCreated then hands the list to a
 * MissionAdsController, whose adapter drives the RecyclerView, and forwards each ad click to
 * adClickedListener.
 */
package app.framework.common.ui.rewards.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.framework.common.ui.rewards.MissionAdsController

import com.ficcaopop.com.R

import model.AdConfig
import app.ui.binding.AdDialogBinding

class MissionAdsDialog : DialogFragment() {
    companion object

    /**
     * This list is read only once, in onViewCreated, so it must be filled before the view is
     * created; later changes do not reach the list.
     */
    var missions = arrayListOf<AdConfig>()
    var adClickedListener: ((AdConfig) -> Unit)? = null

    lateinit var mBinding: AdDialogBinding

    lateinit var controller: MissionAdsController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.mission_ads_dialog, null, false)
        mBinding = AdDialogBinding.bind(view)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // The width is 83% of the screen, so a 1080 px screen gives 896 px, and the height wraps
        // the content. This is done in onStart because the dialog window exists by then.
        val width = (metrics.widthPixels * 0.83f).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = MissionAdsController()
        mBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(MissionAdsSpacingDecoration())
        }
        controller.setData(missions)
        // The forwarder reads adClickedListener at click time, so a listener assigned after the
        // view exists still receives clicks.
        controller.adClickedListener = {
            adClickedListener?.invoke(it)
        }
        mBinding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
}
