/*
 * Shows the check-in success popup: a title, a horizontal prize row, an optional banner or
 * recommended book list, and a button handled by the activity center listener. The caller must set
 * title, premium and recommend before the view is created. They are plain fields, are not kept in
 * arguments, and are read only once, in onViewCreated. When a banner exists it is wired up and the
 * book list is not. Rendering the book list starts analytics show timers through a view model
 * scoped to this dialog.
 */
package app.framework.common.ui.rewards.dialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import com.elritix.domain.model.DialogRecommend
import app.ui.binding.CheckinSuccessBinding
import app.model.Book

class CheckInSuccessDialog : DialogFragment() {

    var title: String? = null
    var premium: Int = 0
    lateinit var mBinding: CheckinSuccessBinding
    lateinit var controller: CheckInPrizeController
    var recommend: DialogRecommend? = null
    /**
     * Created lazily, on first use, which happens only when a recommended book list is wired up.
     */
    private val _saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(SensorsAnalyticsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent drops the root's XML layout params. The window size is set
        // in onStart instead.
        mBinding = CheckinSuccessBinding.bind(inflater.inflate(R.layout.checkin_success_frag, null, false))

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val display = requireContext().resources.displayMetrics
        // Width is 70% of the screen, truncated, so a 1080 px screen gives 756 px; height wraps
        // the content.
        dialog?.window?.setLayout((display.widthPixels * 0.7f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.successTitle.text = title

        // Each part hides when its data is missing. The whole group hides only when both the
        // banner and recommends are null, which includes the case where recommend itself is null.
        mBinding.checkinSuccessBannerImage.isGone = recommend?.banner == null
        mBinding.checkinSuccessRecommend.isGone = recommend?.recommends == null
        mBinding.checkinSuccessRecommendGroup.isGone = recommend?.recommends == null && recommend?.banner == null

        // A new controller is made on each view creation and attached before setData, so the build
        // it requests fills the adapter now in use.
        controller = CheckInPrizeController()
        mBinding.prizeList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = controller.adapter
            addItemDecoration(PrizeSpacingDecoration())
        }
        // A null prize list leaves only the voucher card in the row.
        controller.setData(premium, recommend?.prizeList)

        // A banner takes precedence over the recommended book list
        recommend?.banner?.let {
            // Inside run the receiver is the image URL. The labelled this makes the Glide request
            // follow the dialog's lifecycle.
            it.imageUrl.run {
                Glide.with(this@CheckInSuccessDialog).load(this).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.checkinSuccessBannerImage)
            }
            // Tapping the banner is handed to CheckInPopupClickListener together with this dialog.
            mBinding.checkinSuccessBannerImage.setOnClickListener(CheckInPopupClickListener(this, it))
        } ?: recommend?.recommends?.let { recommends ->

            mBinding.checkinSuccessRecommend.adapter =
                object : BaseQuickAdapter<Book, BaseViewHolder>(
                    R.layout.item_dialog_recommend_book,
                    recommends.books
                ) {
                    // Called for each book row as it binds; the same row can bind more than once
                    // while scrolling.
                    override fun convert(holder: BaseViewHolder, item: Book) {
                        with(item) {
                            holder.setText(R.id.book_item_name, name)
                            // Shows a grey placeholder while loading and the default cover if the
                            // load fails.
                            Glide.with(holder.itemView)
                                .load(cover?.vert ?: "")
                                .placeholder(R.drawable.placeholder_gray)
                                .error(R.drawable.default_cover)
                                .into(holder.getView<ImageView>(R.id.book_item_cover))

                            // The score is formatted with one decimal, so 8.46 shows as "8.5",
                            // using the default locale's separator.
                            holder.setText(R.id.book_tag, bookTag)
                                .setGone(R.id.book_tag, bookTag.isNotEmpty())
                                .setGone(R.id.book_score, score > 0f)
                                .setText(R.id.book_score, "%.1f".format(score))
                                .setText(R.id.book_item_book_category, subclassName)
                            // Starts a show timer for the book. The adapter position is used for
                            // both the group index and the page index, under the same page name
                            // that the click listener reports.
                            _saViewModel.startOrCancelBookShowTimer(
                                true, "checkin_popup ",
                                ItemSensorData(
                                    bookId = id.toString(),
                                    indexInGroup = holder.bindingAdapterPosition,
                                    indexInPage = holder.bindingAdapterPosition,
                                    recommendId = recommends.posId.toString()
                                )
                            )
                        }
                    }
                }
            // Row taps come through a touch listener, which opens the book and tracks the click.
            mBinding.checkinSuccessRecommend.addOnItemTouchListener(RecommendBookClickListener(this@CheckInSuccessDialog, recommends))
            // Starts a show timer for the whole recommendation slot, keyed by its posId, with
            // position 0.
            _saViewModel.startOrCancelRecommendShowTimer(
                true, recommends.posId.toString(),
                "checkin_popup ",
                0
            )
        }

        mBinding.checkinSuccessButton.setOnClickListener(ActivityCenterClickListener(this, 23))
    }

    /**
     * The full-screen loading theme gives the window its style before onStart sizes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)

    companion object {
        const val INITIAL_ZERO = 0
    }
}
