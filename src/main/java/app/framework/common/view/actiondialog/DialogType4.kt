/*
 * Shows the pop-up detail's title and its books in a vertical list inside an ActionDialog. The
 * parent's init calls inflateView, which binds the layout and passes its root to setContentView,
 * and then bindListeners, which wires the cancel button. After that, bindData must be called to
 * fill the list, record the book ids and log the pop-up show. Tapping a row opens that book's
 * detail page, logs a pop-up click and closes the dialog.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ficcaopop.com.R
import app.ui.binding.DialogListBinding
import group.deny.app.analytics.SensorsAnalytics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book
import app.useraction.UserActionPopActionDetail

class DialogType4(context: Context) : ActionDialog(context) {
    /**
     * Assigned by inflateView while the parent constructor runs. It must stay lateinit with no
     * initializer, because a subclass initializer runs after the parent constructor and would
     * overwrite the binding.
     */
    lateinit var mBinding: DialogListBinding

    /**
     * Initialized only after the parent constructor returns, so inflateView and bindListeners must
     * not use it. bindData appends to it without clearing it.
     */
    var bookIds = arrayListOf<Int>()

    class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<Book, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {
        override fun convert(helper: BaseViewHolder, book: Book) {
            // Each book must have a cover, because its vertical image is read with a non-null
            // assertion. The placeholder shows while the image loads, and the default cover shows
            // if loading fails.
            Glide.with(helper.itemView.context)
                .load(book.cover!!.vert)
                .apply(
                    RequestOptions().placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                ).transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<View>(R.id.dialog_item_book_cover) as AppCompatImageView)
            helper.setText(R.id.dialog_item_book_name, book.name).setText(
                R.id.dialog_item_book_category,
                book.subclassName
            )
        }

        override fun getItemId(position: Int): Long {
            // Returns the book id rather than the position. The row click listener relies on this
            // to get the id of the book it opens.
            return getItem(position)!!.id.toLong()
        }
    }

    override fun inflateView() {
        mBinding = DialogListBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type4, null, false)
        )
        setContentView(mBinding.root)
    }

    override fun bindData(actionDetail: UserActionPopActionDetail) {
        this.actionDetail = actionDetail
        mBinding.run {
            userActionTitle.text = actionDetail.title
            val layoutManager = LinearLayoutManager(context)
            dialogType4List.layoutManager = layoutManager
            val bookAdapter = ExitDialogUserActionPopActionDetailAdapter()
            dialogType4List.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // The book id comes from getItemId, and "popup" is passed as the source.
                    BookDetailActivity.navigator.start(
                        context, bookAdapter.getItemId(position).toString(),
                        "popup"
                    )
                    SensorsAnalytics.trackPopupClick(
                        actionDetail.id.toString(),
                        "1",
                        actionDetail.popPosition,
                        actionDetail.eventId,
                        actionDetail.groupId
                    )
                    // Closes the dialog only after navigation has started and the click has been
                    // logged.
                    dismiss()
                }
            })
            bookAdapter.setNewData(actionDetail.books)
            dialogType4List.adapter = bookAdapter
        }
        run {
            actionDetail.books.forEach {
                this.bookIds.add(it.id)
            }
        }
        run {
            SensorsAnalytics.trackPopupShow(
                actionDetail.id.toString(),
                "1",
                actionDetail.popPosition,
                actionDetail.eventId,
                actionDetail.groupId
            )
        }
    }

    override fun bindListeners() {
        // Cancel goes through onCancelClick, which closes the dialog and then calls the confirm
        // listener.
        mBinding.dialogActionCancel.setOnClickListener { onCancelClick(it) }
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun setDismissClickListener(listener: View.OnClickListener) {
        this.cancelListener = listener
    }
}
