/*
 * Shows the privacy agreement as a fragment, with its text built from a string resource that
 * contains links. Each link opens the privacy policy in ExternalWebActivity. Agreeing records
 * consent through the activity-scoped MainViewModel and starts MainActivity, while disagreeing
 * finishes the host activity. Back pops this fragment off the back stack, and the screen reports
 * itself as "privacy_agreement" to the analytics tracker.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.web.ExternalWebActivity
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.PrivacyDialogBinding
import group.deny.app.util.RichTextParser
import org.json.JSONObject
import urls.LegalUrls

/**
 * 隐私政策对话框
 */
class PrivacyAgreementFragment : Fragment(), ScreenAutoTracker {
    private var binding: PrivacyDialogBinding? = null
    /**
     * Scoped to the activity, so it is the same MainViewModel instance that other fragments of
     * that activity get through this factory.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.ViewModelFactory()).get(MainViewModel::class.java)
    }

    companion object {
        /**
         * Tab index passed to buildSpannedText.
         */
        const val DEFAULT_TAB = 0
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so Kotlin keeps "$title" as a literal property key instead of
        // a template.
        return JSONObject().put("\$title", "privacy_agreement")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Owned by this fragment, so the callback is removed when the fragment is destroyed. While
        // it is active, back pops the fragment stack instead of leaving the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrivacyDialogBinding.bind(
            inflater.inflate(R.layout.dialog_privacy_agreement, container, false)
        )

        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed views are not retained; the !! uses are valid only between
        // onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parser = RichTextParser(requireContext().resources.getString(R.string.splash_privacy_desc))
        parser.parse()
        parser.listener = object : RichTextParser.LinkClickListener {
            // The url argument is ignored, so every link leads to LegalUrls.privacyUrl.
            override fun onLinkClick(url: String) {
                ExternalWebActivity.start(requireContext(), LegalUrls.privacyUrl)
            }
        }
        // Without LinkMovementMethod, the clickable spans in the text would not receive taps.
        binding!!.privacyDesc.movementMethod = LinkMovementMethod.getInstance()
        binding!!.privacyDesc.text = parser.buildSpannedText(requireContext(), DEFAULT_TAB)

        binding!!.privacyAgree.setOnClickListener {
            // 发送点击通知: the choice is stored, then MainActivity (singleTask) gets a new intent
            // and sets up the main screen in place of this agreement.
            viewModel.userManager.setPrivacyAgreed()
            MainActivity.start(requireContext())
        }

        // Closes the host activity without recording consent.
        binding!!.privacyDisagree.setOnClickListener {
            (requireActivity() as AppCompatActivity).finish()
        }
    }

    override fun getScreenUrl(): String {
        return "privacy_agreement"
    }

}
