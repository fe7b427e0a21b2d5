/*
 * Binds a ConstraintLayout whose three image views sit under the ids end_book_send_gift,
 * end_book_share and end_book_vote. bind first requires the text view R.id.end_book_gift_tv and
 * then the three images, and throws a NullPointerException naming the first absent id. The text
 * view is checked but not kept, so the binding exposes the root and the three images.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class EndBookBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView sendGiftButton;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView voteButton;

    /**
     * Argument order must match the call in bind: the send-gift image, then share, then vote. All
     * three have the same type, so a swap would compile without error.
     */
    public EndBookBinding(ConstraintLayout rootView, AppCompatImageView sendGiftButton, AppCompatImageView shareButton, AppCompatImageView voteButton) {
        this.rootView = rootView;
        this.sendGiftButton = sendGiftButton;
        this.shareButton = shareButton;
        this.voteButton = voteButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static EndBookBinding bind(View rootView) {
        int id;
        id = R.id.end_book_gift_tv;
        // Only this check uses the text view. If it is absent, the throw names
        // R.id.end_book_gift_tv even when all the images are present.
        AppCompatTextView end_book_gift_tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (end_book_gift_tv != null) {
            id = R.id.end_book_send_gift;
            AppCompatImageView end_book_send_gift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (end_book_send_gift != null) {
                id = R.id.end_book_share;
                AppCompatImageView end_book_share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (end_book_share != null) {
                    id = R.id.end_book_vote;
                    AppCompatImageView end_book_vote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (end_book_vote != null) {
                        // rootView is cast here, after all four lookups succeed, so a root that is
                        // not a ConstraintLayout raises ClassCastException rather than the
                        // missing-view error.
                        return new EndBookBinding((ConstraintLayout) rootView, end_book_send_gift, end_book_share, end_book_vote);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
