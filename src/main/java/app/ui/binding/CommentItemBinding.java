/*
 * Binds the views of a comment row to typed fields after checking that each exists under an
 * already inflated root. bind runs twenty lookups with ViewBindings.findChildViewById in a fixed
 * order and stops at the first null. When that happens it throws a NullPointerException built from
 * the failed id's resource name. Sixteen found views and the root, cast to LinearLayout, go to the
 * constructor. Four others (cl_comment_content, comment_item_avatar_level, comment_item_comment,
 * user_level_iv) only have to exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.FolderTextView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
    /**
     * The view given to bind, held as a LinearLayout and returned by getRoot.
     */
    public final LinearLayout rootView;

    /**
     * Bound to R.id.book_detail_desc_arrow; field names follow the ids, so renaming an id in the
     * layout changes which field it feeds.
     */
    public final ImageView bookDetailDescArrow;

    public final AppCompatImageButton commentDelete;

    public final AppCompatImageView commentItemAuthor;

    /**
     * A CircleImageView from the hdodenhof library, so the cast in bind fails if the layout uses a
     * plain ImageView for this id.
     */
    public final CircleImageView commentItemAvatar;

    public final FrameLayout commentItemAvatarFl;

    public final FolderTextView commentItemContent;

    public final AppCompatTextView commentItemLikeNum;

    public final TextView commentItemName;

    /**
     * The comment_item_replay group and the four views with comment_item_replay ids are separate
     * fields; the binding records nothing about how they nest.
     */
    public final RelativeLayout commentItemReplay;

    public final AppCompatImageView commentItemReplayAuthorIv;

    public final TextView commentItemReplayContent;

    public final TextView commentItemReplayTime;

    public final TextView commentItemReplayUserName;

    public final TextView commentItemTime;

    public final AppCompatImageView commentItemTopTag;

    public final AppCompatImageButton commentReport;

    /**
     * Assigns all seventeen fields as given, without checks. The argument order must match the
     * call in bind, since several parameters share a type and a swap would still compile.
     */
    public CommentItemBinding(LinearLayout rootView, ImageView bookDetailDescArrow,
            AppCompatImageButton commentDelete, AppCompatImageView commentItemAuthor,
            CircleImageView commentItemAvatar, FrameLayout commentItemAvatarFl,
            FolderTextView commentItemContent, AppCompatTextView commentItemLikeNum,
            TextView commentItemName, RelativeLayout commentItemReplay,
            AppCompatImageView commentItemReplayAuthorIv, TextView commentItemReplayContent,
            TextView commentItemReplayTime, TextView commentItemReplayUserName,
            TextView commentItemTime, AppCompatImageView commentItemTopTag,
            AppCompatImageButton commentReport) {
        this.rootView = rootView;
        this.bookDetailDescArrow = bookDetailDescArrow;
        this.commentDelete = commentDelete;
        this.commentItemAuthor = commentItemAuthor;
        this.commentItemAvatar = commentItemAvatar;
        this.commentItemAvatarFl = commentItemAvatarFl;
        this.commentItemContent = commentItemContent;
        this.commentItemLikeNum = commentItemLikeNum;
        this.commentItemName = commentItemName;
        this.commentItemReplay = commentItemReplay;
        this.commentItemReplayAuthorIv = commentItemReplayAuthorIv;
        this.commentItemReplayContent = commentItemReplayContent;
        this.commentItemReplayTime = commentItemReplayTime;
        this.commentItemReplayUserName = commentItemReplayUserName;
        this.commentItemTime = commentItemTime;
        this.commentItemTopTag = commentItemTopTag;
        this.commentReport = commentReport;
    }

    /**
     * Finds each view once so row code can reuse the fields instead of searching again. A view
     * whose class differs from its cast throws ClassCastException instead of reaching the
     * missing-view path.
     */
    public static CommentItemBinding bind(View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves id pointing at the view that was
        // not found.
        missingId: {
            id = R.id.book_detail_desc_arrow;
            ImageView bookDetailDescArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bookDetailDescArrow == null) {
                break missingId;
            }

            // Required to exist, but no field keeps it; its absence alone makes bind fail.
            id = R.id.cl_comment_content;
            ConstraintLayout clCommentContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCommentContent == null) {
                break missingId;
            }

            id = R.id.comment_delete;
            AppCompatImageButton commentDelete = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (commentDelete == null) {
                break missingId;
            }

            id = R.id.comment_item_author;
            AppCompatImageView commentItemAuthor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemAuthor == null) {
                break missingId;
            }

            id = R.id.comment_item_avatar;
            CircleImageView commentItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemAvatar == null) {
                break missingId;
            }

            id = R.id.comment_item_avatar_fl;
            FrameLayout commentItemAvatarFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentItemAvatarFl == null) {
                break missingId;
            }

            // Checked only for presence, like cl_comment_content; a layout without it cannot be
            // bound.
            id = R.id.comment_item_avatar_level;
            AppCompatImageView commentItemAvatarLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemAvatarLevel == null) {
                break missingId;
            }

            // Another presence-only check; note it differs from comment_item_content, which is
            // kept as a FolderTextView.
            id = R.id.comment_item_comment;
            ConstraintLayout commentItemComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentItemComment == null) {
                break missingId;
            }

            id = R.id.comment_item_content;
            FolderTextView commentItemContent = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemContent == null) {
                break missingId;
            }

            id = R.id.comment_item_like_num;
            AppCompatTextView commentItemLikeNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemLikeNum == null) {
                break missingId;
            }

            id = R.id.comment_item_name;
            TextView commentItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemName == null) {
                break missingId;
            }

            id = R.id.comment_item_replay;
            RelativeLayout commentItemReplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentItemReplay == null) {
                break missingId;
            }

            id = R.id.comment_item_replay_author_iv;
            AppCompatImageView commentItemReplayAuthorIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemReplayAuthorIv == null) {
                break missingId;
            }

            id = R.id.comment_item_replay_content;
            TextView commentItemReplayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemReplayContent == null) {
                break missingId;
            }

            id = R.id.comment_item_replay_time;
            TextView commentItemReplayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemReplayTime == null) {
                break missingId;
            }

            id = R.id.comment_item_replay_user_name;
            TextView commentItemReplayUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemReplayUserName == null) {
                break missingId;
            }

            id = R.id.comment_item_time;
            TextView commentItemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemTime == null) {
                break missingId;
            }

            id = R.id.comment_item_top_tag;
            AppCompatImageView commentItemTopTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentItemTopTag == null) {
                break missingId;
            }

            id = R.id.comment_report;
            AppCompatImageButton commentReport = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (commentReport == null) {
                break missingId;
            }

            // The last required id; like the other three presence-only views, it is found and then
            // dropped.
            id = R.id.user_level_iv;
            AppCompatImageView userLevelIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (userLevelIv == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The root cast assumes the layout's
            // top element is a LinearLayout.
            return new CommentItemBinding((LinearLayout) rootView, bookDetailDescArrow, commentDelete,
                    commentItemAuthor, commentItemAvatar, commentItemAvatarFl, commentItemContent, commentItemLikeNum,
                    commentItemName, commentItemReplay, commentItemReplayAuthorIv, commentItemReplayContent,
                    commentItemReplayTime, commentItemReplayUserName, commentItemTime, commentItemTopTag,
                    commentReport);
        }
        // Names the failed id for the message; an id with no resource throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View getRoot() {
        return rootView;
    }
}
