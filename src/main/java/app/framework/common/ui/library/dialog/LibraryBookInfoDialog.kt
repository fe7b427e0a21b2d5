/*
 * A bottom dialog of actions for one library book. The caller sets book and the action callbacks
 * before showing it. onViewCreated fills the name, category, status, last-read chapter and cover
 * from the book, and wires each button to pass the book to its callback and then dismiss. The
 * is_folder_book argument changes only the move-into label.
 */
package app.framework.common.ui.library.dialog

import com.bumptech.glide.Glide
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ficcaopop.com.R
import app.ui.binding.DialogBookInfoBinding
import com.bumptech.glide.request.RequestOptions.placeholderOf
import app.model.ExtendBookShelf
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LibraryBookInfoDialog : DialogFragment() {
    /**
     * If this is left null, the fields are not filled and any action button throws on its non-null
     * assertion.
     */
    var book: ExtendBookShelf? = null
    /**
     * Inflated without a parent, so onCreateView returns this root for the dialog to hold.
     */
    private val mBinding: DialogBookInfoBinding by lazy { DialogBookInfoBinding.bind(layoutInflater.inflate(R.layout.dialog_book_info, null, false)) }
    private val isFolderBook by lazy { arguments?.getBoolean("is_folder_book", false) ?: false }
    var onOpenDetail: (ExtendBookShelf) -> Unit = {}
    var onOpenCatelog: (ExtendBookShelf) -> Unit = {}
    var onDelete: (ExtendBookShelf) -> Unit = {}
    var onReadNow: (ExtendBookShelf) -> Unit = {}
    var onMoveInto: (ExtendBookShelf) -> Unit = {}
    var onRemove: (ExtendBookShelf) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mBinding.root

    /**
     * The window settings are applied in onStart, once the dialog window exists: transparent
     * background, full width, content height, pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setBackgroundColor(0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        book?.also { book ->
            mBinding.bookName.text = book.bookShelf.bookName
            mBinding.subClassName.text = book.bookShelf.subClassName
            mBinding.statusText.text =
                getString(if (book.bookShelf.bookStatus == 2) R.string.book_finished_briefness else R.string.updating)
            // indexPosition is zero-based, so an index of 4 is shown as 5.
            mBinding.latestReadText.text =  String.format(requireContext().getString(R.string.dialog_book_info_latest_read), (book.indexPosition + 1))
            // The move-out action appears only when the book has a folder name.
            mBinding.actionBookMoveOut.visibility = if (book.bookShelf.folderName.isNotEmpty()) View.VISIBLE else View.GONE
            Glide.with(this)
                .load(book.bookShelf.cover?.vert)
                .transition(DrawableTransitionOptions().apply { crossFade() })
                .apply(placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .into(mBinding.bookCover)
        }

        mBinding.readNowButton.setOnClickListener {
            // Every action calls its callback first and then dismisses the dialog.
            onReadNow.invoke(book!!)
            dismiss()
        }

        mBinding.openDetailButton.setOnClickListener {
            onOpenDetail.invoke(book!!)
            dismiss()
        }

        mBinding.openCatalogButton.setOnClickListener {
            onOpenCatelog.invoke(book!!)
            dismiss()
        }

        mBinding.deleteButton.setOnClickListener {
            onDelete.invoke(book!!)
            dismiss()
        }

        mBinding.moveIntoButton.apply {
            text = if (isFolderBook) getString(R.string.move_into_other_collection) else getString(R.string.move_into_collection)
        }.setOnClickListener {
            onMoveInto.invoke(book!!)
            dismiss()
        }

        mBinding.actionBookMoveOut.setOnClickListener {
            onRemove.invoke(book!!)
            dismiss()
        }
    }

    /**
     * Touching outside the dialog cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.BottomDialog).apply {
        setCanceledOnTouchOutside(true)
    }
}
