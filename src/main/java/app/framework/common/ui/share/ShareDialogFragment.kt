/*
 * Shows a full-width sheet of share choices pinned to the bottom of the screen, reading its title,
 * description, image URL and link lazily from the arguments that newInstance stores. The FB button
 * shows a ShareLoadingDialog and has Glide fetch the image as a Bitmap into a ShareImageTarget,
 * which hides both dialogs and hands the photo to the Facebook ShareDialog. The other button sends
 * only the link as plain text through the system chooser. The dialog cannot be cancelled, so only
 * its buttons close it.
 */
package app.framework.common.ui.share

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.ficcaopop.com.R
import app.ui.binding.ShareOptionsBinding

class ShareDialogFragment : DialogFragment() {
    private lateinit var binding: ShareOptionsBinding

    /**
     * Built on first access and needs an attached context; onDestroyView touches it, so it is
     * created there even if FB was never pressed.
     */
    val loadingDialog by lazy {
        ShareLoadingDialog(requireContext())
    }

    /**
     * A missing or null "title" becomes an empty string, while desc and imgUrl stay null.
     */
    val title: String by lazy {
        arguments?.getString("title") ?: ""
    }

    val desc: String? by lazy {
        arguments?.getString("des")
    }

    val imgUrl: String? by lazy {
        arguments?.getString("img_url")
    }

    val link: String by lazy {
        arguments?.getString("link") ?: ""
    }

    companion object {
        /**
         * The keys here must match the lazy readers above; note that desc is stored under "des". A
         * null link is stored as null and read back as "".
         */
        fun newInstance(title: String, desc: String?, imgUrl: String?, link: String?): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "des" to desc,
                    "img_url" to imgUrl,
                    "link" to link
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated against the container without attaching, because DialogFragment
        // puts it into its own dialog window.
        binding = ShareOptionsBinding.bind(
            inflater.inflate(R.layout.dialog_share_layout, container, false)
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Hides the loading dialog before the view goes, so it does not stay on screen after the
        // share sheet is torn down.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart, when the dialog's window exists: full screen width, content
        // height, anchored to the bottom.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnFb.setOnClickListener {
            // Sharing to FB requires us to share a Bitmap
            loadingDialog.show()
            // The request is tied to the view's lifecycle; ShareImageTarget hides the loader on
            // failure and opens the photo share on success.
            Glide.with(view)
                .asBitmap()
                .load(imgUrl)
                .into(ShareImageTarget(this))
        }

        binding.btnOthers.setOnClickListener {
            // Only the link is shared; with no link argument the text is an empty string.
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
            }

            // Passing null means the chooser has no title. The state-loss variant lets the sheet
            // close even if the activity is already saving its state after the chooser launch.
            startActivity(Intent.createChooser(shareIntent, null))
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            // Cancelling is turned off on both the Dialog and the fragment so that back presses
            // and taps outside do nothing.
            setCancelable(false)
            this@ShareDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

}
