/*
 * Shows a reward amount with a plus sign in a transparent dialog that takes part of the screen
 * width and closes from a single button. The amount travels through the fragment arguments set in
 * init, and onViewCreated reads it from there rather than from the constructor field.
 */
package app.framework.common.ui.rewards

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ficcaopop.com.R
import app.ui.binding.RewardsBinding

class RewardsDialog(private val rewards: String, desc: String) : DialogFragment() {

    /** The system builds a recreated dialog empty; its rewards come back in the saved arguments. */
    constructor() : this("", "")

    init {
        // Stores the amount under "rewards", the key that onViewCreated reads, so the text is
        // built from the arguments bundle rather than from the property.
        arguments = Bundle().apply { putString("rewards", rewards) }
    }

    private lateinit var mBinding: RewardsBinding

    /**
     * Uses the DialogTheme style; size and background are then set in onStart, once the window
     * exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.DialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RewardsBinding.bind(inflater.inflate(R.layout.vip_rewards_dialog, container, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // Width is 67% of the screen, truncated, so a 1080 px screen gives 723 px. Height wraps
        // the content, and the transparent background leaves only the layout's own shape visible.
        dialog?.window?.setLayout((dm.widthPixels * 0.67f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key falls back to an empty value, in which case the text shows only "+".
        val rewards = requireArguments().getString("rewards", "")
        mBinding.rewardsText.text = "+$rewards"

        // Dismissing is the only action this dialog takes on its own views.
        mBinding.getItButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val INITIAL_ZERO = 0
    }
}
