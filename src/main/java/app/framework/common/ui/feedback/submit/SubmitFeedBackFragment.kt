package app.framework.common.ui.feedback.submit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.ui.binding.FeedbackBinding2
import com.elritix.compontent.jsbridge.offline.util.FileUtils
import com.ficcaopop.com.R
import dialog.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * Writes a feedback (or a reply to one): a type from use_feed_items, at least 10 characters of
 * text and up to four images, sent through SubmitFeedBackViewModel.postFeed.
 */
class SubmitFeedBackFragment : BaseFragment<FeedbackBinding2>() {

    val mViewModel: SubmitFeedBackViewModel by lazy {
        ViewModelProvider(this, SubmitFeedBackViewModel.Factory()).get(SubmitFeedBackViewModel::class.java)
    }

    val mViewImgAdapter = SubmitFeedBackImgAdapter()
    val mLabelAdapter = SubmitFeedBackLableAdapter()
    lateinit var loadingDialog: LoadingDialog

    /** The chosen feedback type, 1-based into use_feed_items. */
    @JvmField
    var feedType = SubmitFeedBackActivity.FEED_TYPE_BUSSINESS

    /** The permissions the image picker needs; array holds the copy handed to requestPermissions. */
    @JvmField
    val permissionList = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    lateinit var array: Array<String?>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding2 {
        return FeedbackBinding2.bind(inflater.inflate(R.layout.feedback_2, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        val isReply = arguments?.getBoolean(SubmitFeedBackActivity.KEY_REPLY, false) ?: false
        // A reply keeps the type of the thread it answers, so the type list is not shown.
        mBinding.typeTitle.visibility = if (isReply) View.GONE else View.VISIBLE
        mBinding.typeGrid.visibility = if (isReply) View.GONE else View.VISIBLE
        feedType = arguments?.getInt(SubmitFeedBackActivity.KEY_FEED_TYPE, SubmitFeedBackActivity.FEED_TYPE_BUSSINESS)
            ?: SubmitFeedBackActivity.FEED_TYPE_BUSSINESS
        mLabelAdapter.selectedPosition = feedType - 1
        mLabelAdapter.setNewData(resources.getStringArray(R.array.use_feed_items).toMutableList())
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            mLabelAdapter.selectedPosition = position
            mLabelAdapter.notifyDataSetChanged()
            feedType = position + 1
        }
        mBinding.typeGrid.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.typeGrid.adapter = mLabelAdapter

        mBinding.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.imgGrid.adapter = mViewImgAdapter
        mViewImgAdapter.setOnItemClickListener(SubmitFeedBackItemClickListener(this))
        mViewImgAdapter.setOnItemChildClickListener(SubmitFeedBackCallbacks(this))

        mBinding.editInput.doAfterTextChanged { updateSubmitState() }
        mBinding.submit.setOnClickListener(SwitchClickListener(this, 5))
        updateSubmitState()

        disposables.add(
            mViewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    loadingDialog.dismiss()
                    Toast.makeText(requireContext(), message.desc, Toast.LENGTH_SHORT).show()
                    // Code 0 is a stored feedback; any other code leaves the form for another try.
                    if (message.code == 0) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                }, { loadingDialog.dismiss() })
        )
    }

    /** The text count, the image count and whether the submit button is enabled. */
    fun updateSubmitState() {
        val length = mBinding.editInput.text?.length ?: 0
        mBinding.editCount.text = "$length"
        val images = mViewImgAdapter.data.count { it is SubmitFeedBackImgAdapter.ItemImg }
        mBinding.imgGridCount.text = "$images/4"
        mBinding.submit.isEnabled = length > 0
    }

    /** True when every permission in permissionList is granted. */
    fun checkeAndGetPermissionAble(): Boolean = permissionList.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True while the system may still ask for every permission (none was denied for good); else
     * only the app's settings page can grant them.
     */
    fun hasAllPermissions(): Boolean = permissionList.all { shouldShowRequestPermissionRationale(it) }

    fun openPictureSelectionPage() {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        startActivityForResult(intent, 2)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openPictureSelectionPage()
        }
    }

    /** A picked image goes before the add entry; at four images the add entry is removed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 2 || resultCode != Activity.RESULT_OK || uri == null) return
        val addIndex = mViewImgAdapter.data.indexOf(mViewImgAdapter.addItem)
        mViewImgAdapter.data.add(if (addIndex < 0) mViewImgAdapter.data.size else addIndex, SubmitFeedBackImgAdapter.ItemImg(uri))
        mViewImgAdapter.notifyDataSetChanged()
        if (mViewImgAdapter.data.count { it is SubmitFeedBackImgAdapter.ItemImg } >= 4) {
            mViewImgAdapter.remove(mViewImgAdapter.data.indexOf(mViewImgAdapter.addItem))
        }
        updateSubmitState()
    }

    companion object {
        /** Sends the form: the text, the thread it answers (0 for a new one), its type and images. */
        @JvmStatic
        fun postFeed(fragment: SubmitFeedBackFragment) {
            val arguments = fragment.arguments
            val feedId = arguments?.getInt(SubmitFeedBackActivity.KEY_FEED_ID, 0) ?: 0
            val files = fragment.mViewImgAdapter.data.filterIsInstance<SubmitFeedBackImgAdapter.ItemImg>()
                .mapNotNull { FileUtils.getFilePath(fragment.requireContext(), it.uri)?.let { path -> File(path) } }
            fragment.mViewModel.postFeed(
                fragment.mBinding.editInput.text.toString(),
                feedId,
                fragment.feedType,
                files
            )
        }
    }
}
