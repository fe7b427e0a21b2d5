/*
 * Binds each Comment into an item_book_detail_comment row. The row shows the avatar, nickname,
 * date, HTML content, like count with its icon and, when present, the first reply. Clicks on like,
 * report and delete are registered as child-click listeners. The adapter's owner handles them, so
 * this class only renders. The foldable content view is wired to its arrow through
 * CallbackDispatcher and FolderArrowLayoutListener.
 */
package app.framework.common.ui.comment

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.text.Html
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.FolderTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

import android.text.format.DateUtils


import app.comment.model.Comment
import util.DensityUtils

class CommentListAdapter :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_book_detail_comment) {

    override fun convert(helper: BaseViewHolder, comment: Comment) {
        val context = helper.itemView.context
        val replies = comment.replay
        helper.getView<ImageView>(R.id.comment_item_avatar).run {
            Glide.with(this.context).load(comment.userAvatar)
                .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                .into(this)
        }
        val likeNumView = helper.getView<AppCompatTextView>(R.id.comment_item_like_num)
        val isLiked = comment.isVoted
        // A voted comment is shown with at least one like. For example, isVoted true and voteNum 0
        // gives 1.
        val likeNum = if (isLiked && comment.voteNum < 1) 1 else comment.voteNum
       val drawable = ContextCompat.getDrawable(
           mContext, if (comment.isVoted) {
               R.drawable.ic_comment_liked
           } else {
               R.drawable.ic_comment_unlike
           }
        )?.apply {
           // setCompoundDrawables draws nothing without bounds, so the intrinsic minimum size is
           // used.
           setBounds(0 , 0, minimumWidth, minimumHeight)
       }
        likeNumView.setCompoundDrawables(drawable,null,null,null)
        // The 2dp gap is only added when a number is shown. With no likes the text is empty and
        // the icon has no padding.
        likeNumView.compoundDrawablePadding = if (likeNum > 0) DensityUtils.dpToPx(2.0f).toInt() else 0
        // The selected state also follows comment.selected, which VoteClickHandler sets back to
        // false after a vote request.
        likeNumView.isSelected = isLiked || comment.selected
        // Times are in seconds and multiplied by 1000 for DateUtils. BaseQuickAdapter setGone
        // shows the view when true, so the top tag appears only for top == 1, and delete appears
        // only when userId equals getStoreStatus().
        helper.setText(R.id.comment_item_name,comment.userNick.ifBlank { mContext.getString(R.string.app_default_user_name)})
            .setText(R.id.comment_item_time, DateUtils.formatDateTime(context, comment.commentTimeSeconds * 1000L, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME))
            .setGone(R.id.comment_item_top_tag, comment.top == 1)
            .addOnClickListener(R.id.comment_item_like_num)
            .addOnClickListener(R.id.comment_report)
            .addOnClickListener(R.id.comment_delete)
            .setText(R.id.comment_item_content, Html.fromHtml(comment.commentContent))
            .setText(R.id.comment_item_like_num, if (likeNum > 0) likeNum.toString() else "")
            .setGone(R.id.comment_delete, comment.userId == RepositoryProvider.getStoreStatus())
            .setGone(R.id.comment_item_author,comment.isAuthor)

        val file = helper.getView<FolderTextView>(R.id.comment_item_content)
        val fileArrowIv = helper.getView<ImageView>(R.id.book_detail_desc_arrow)
        // The fold listener is replaced on each bind so it always drives this row's arrow.
        file.setFoldListener(CallbackDispatcher(fileArrowIv))
        file.viewTreeObserver.addOnGlobalLayoutListener(
            FolderArrowLayoutListener(file, fileArrowIv)
        )

        // A null or empty reply list hides the reply block. Only the first reply is ever shown.
        val hasReplies = replies != null && replies.isNotEmpty()
        helper.setGone(R.id.comment_item_replay, hasReplies)
        if (hasReplies) {
            replies?.first()?.run {
                helper.setText(
                    R.id.comment_item_replay_user_name,
                    mContext.getString(R.string.detail_comment_author_reply)
                )
                    .setText(R.id.comment_item_replay_content, this.commentContent)
                    .setText(R.id.comment_item_replay_time, DateUtils.formatDateTime(context, this.commentTimeSeconds * 1000L, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME))
                    .setGone(R.id.comment_item_replay_author_iv, this.isAuthor)
            }
        }

    }


}
