/*
 * Fills one comment row with the avatar, name, time, HTML content, like count and icon, top and
 * author tags, delete button and first reply. Taps on like, report and delete all go to one
 * listener with the tapped view, the comment and its index. Fold changes of the content set the
 * arrow's selected state, and a one-shot layout listener shows that arrow only when the content
 * runs past three lines. comment and index must be set before bind.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import com.bumptech.glide.Glide
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.framework.common.injection.RepositoryProvider
import com.bumptech.glide.request.RequestOptions
import com.ficcaopop.com.R
import app.ui.binding.CommentItemBinding
import app.comment.model.Comment
import util.DensityUtils

class DetailCommentItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var comment: Comment
    var index: Int = 0

    var listener: ((view: View, comment: Comment, index: Int) -> Unit)? = null
    /**
     * Lazy, so the layout is inflated and added once, on the first bind.
     */
    private val binding: CommentItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_book_detail_comment,
            this,
            false
        )
        addView(view)
        CommentItemBinding.bind(view)
    }


    fun bind() {
        Glide.with(binding.commentItemAvatar)
            .load(comment.userAvatar)
            .apply(
                RequestOptions()
                    .error(R.drawable.img_user) // 占位图
                    .placeholder(R.drawable.img_user) // 设置错误图
            )
            .into(binding.commentItemAvatar)

        // A voted comment always shows at least 1: isVoted with voteNum 0 gives 1, while an
        // unvoted comment with 0 likes shows no number.
        val likeMunber = if (comment.isVoted && comment.voteNum < 1) 1 else comment.voteNum
        val drawable = ContextCompat.getDrawable(
            context,
            if (comment.isVoted) R.drawable.ic_comment_liked else R.drawable.ic_comment_unlike
        )
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.commentItemLikeNum.setCompoundDrawables(drawable, null, null, null)
        // There is no gap between the icon and empty text, and a 2dp gap once a count is shown.
        binding.commentItemLikeNum.compoundDrawablePadding =
            if (likeMunber <= 0) {
                0
            } else {
                DensityUtils.dpToPx(2f).toInt()
            }

        // Selected when the comment is liked or its like is in flight (selected).
        binding.commentItemLikeNum.isSelected = (comment.isVoted || comment.selected)

        // 用户名
        binding.commentItemName.text =
            if (comment.userNick.isNotBlank()) comment.userNick else context.getString(R.string.app_default_user_name)
        // 发布时间
        binding.commentItemTime.text = android.text.format.DateUtils.formatDateTime(context, comment.commentTimeSeconds * 1000L, android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_YEAR or android.text.format.DateUtils.FORMAT_SHOW_TIME)
        // 内容
        binding.commentItemContent.text = Html.fromHtml(comment.commentContent)
        // 点赞数量
        binding.commentItemLikeNum.text = if (likeMunber <= 0) "" else likeMunber.toString()
        // 置顶
        binding.commentItemTopTag.visibility =
            if (comment.top == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 作者标签
        binding.commentItemAuthor.visibility =
            if (comment.isAuthor) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 楼中楼评论
        binding.commentItemReplay.visibility =
            if (!comment.replay.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 删除评论
        binding.commentDelete.visibility =
            if (comment.userId == RepositoryProvider.getStoreStatus()) {
                // Delete is shown only when the comment's userId equals
                // RepositoryProvider.getStoreStatus().
                View.VISIBLE
            } else {
                View.GONE
            }

        // 点赞
        binding.commentItemLikeNum.setOnClickListener {
            // Like, report and delete share this callback, and the view argument tells which one
            // was tapped.
            listener?.invoke(it, comment, index)
        }

        // 举报
        binding.commentReport.setOnClickListener {
            listener?.invoke(it, comment, index)
        }

        // 删除评论
        binding.commentDelete.setOnClickListener {
            listener?.invoke(it, comment, index)
        }


        val replay = comment.replay
        // Only the first reply is shown; the reply block's visibility above uses the same
        // null-or-empty test.
        if (!replay.isNullOrEmpty()) {
            val item = replay[0]
            // 楼中楼评论
            binding.commentItemReplayUserName.text =
                context.getString(R.string.detail_comment_author_reply)
            // The name slot always shows the fixed author-reply label rather than a user name.
            binding.commentItemReplayContent.text = item.commentContent
            // Seconds times 1000L gives the millisecond Long that formatDateTime needs, shown with
            // date, year and time as for the main comment.
            binding.commentItemReplayTime.text = android.text.format.DateUtils.formatDateTime(context, item.commentTimeSeconds * 1000L, android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_YEAR or android.text.format.DateUtils.FORMAT_SHOW_TIME)
            binding.commentItemReplayAuthorIv.visibility =
                if (item.isAuthor) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Each fold change passes the collapsed state to setLikeSelected, which marks the arrow as
        // selected.
        binding.commentItemContent.setFoldListener { isCollapsed ->
            setLikeSelected(this, isCollapsed)
        }

        binding.commentItemContent.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                binding.commentItemContent.getLineCount()
                // The line count stays 0 until the text is laid out, so the listener waits for a
                // positive count. It then shows the arrow above 3 lines and unregisters, so it
                // acts at most once per bind.
                if (binding.commentItemContent.getLineCount() > 0) {
                    binding.bookDetailDescArrow.visibility =
                        if (binding.commentItemContent.getLineCount() > 3) View.VISIBLE else View.GONE
                    binding.commentItemContent.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            }
        })

    }

    companion object {
        const val viewType = 0
        /**
         * Sets the selected state of the content's arrow, not of the like button.
         */
        fun setLikeSelected(view: DetailCommentItem, selected: Boolean) {
            view.binding.bookDetailDescArrow.isSelected = selected
        }
    }
}
