/*
 * Binds a ConstraintLayout-rooted layout for a single book: cover image, title, category, serial
 * status, latest-reading text, a read-now text and five IconTextView actions. bind resolves eleven
 * child IDs in a fixed order and stores every one of them. The first null result stops the lookups
 * and produces a NullPointerException naming that ID. b hands back the root for callers that work
 * through a_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;
import elritix.io.component.widget.IconTextView;

public final class BookActionBinding implements a_2 {

    /**
     * The five action fields share the IconTextView type, so only their position in the
     * constructor decides which view lands in which field.
     */
    @NonNull
    public final IconTextView actionBookCatelog;

    @NonNull
    public final IconTextView actionBookDelete;

    @NonNull
    public final IconTextView actionBookDetail;

    @NonNull
    public final IconTextView actionBookMoveOut;

    @NonNull
    public final IconTextView actionBookMoveTo;

    @NonNull
    public final TextView bookClass;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final TextView bookLatestReading;

    @NonNull
    public final TextView bookSerialStatus;

    @NonNull
    public final TextView bookTitle;

    @NonNull
    public final TextView readNow;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Performs no checks of its own; code that calls it directly instead of bind must supply
     * non-null views taken from the matching layout.
     */
    public BookActionBinding(@NonNull final ConstraintLayout root,
                             @NonNull final IconTextView actionBookCatelog,
                             @NonNull final IconTextView actionBookDelete,
                             @NonNull final IconTextView actionBookDetail,
                             @NonNull final IconTextView actionBookMoveOut,
                             @NonNull final IconTextView actionBookMoveTo,
                             @NonNull final TextView bookClass,
                             @NonNull final ShapeableImageView bookCover,
                             @NonNull final TextView bookLatestReading,
                             @NonNull final TextView bookSerialStatus,
                             @NonNull final TextView bookTitle,
                             @NonNull final TextView readNow) {
        this.root = root;
        this.actionBookCatelog = actionBookCatelog;
        this.actionBookDelete = actionBookDelete;
        this.actionBookDetail = actionBookDetail;
        this.actionBookMoveOut = actionBookMoveOut;
        this.actionBookMoveTo = actionBookMoveTo;
        this.bookClass = bookClass;
        this.bookCover = bookCover;
        this.bookLatestReading = bookLatestReading;
        this.bookSerialStatus = bookSerialStatus;
        this.bookTitle = bookTitle;
        this.readNow = readNow;
    }

    @Override
    @NonNull
    public final View b() {
        return root;
    }

    @NonNull
    public static BookActionBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order written. For example, if book_cover is absent, id still holds
        // R.id.book_cover when the break fires, the four later lookups never run, and the
        // exception names book_cover.
        missingId:
        {
            id = R.id.action_book_catelog;
            final IconTextView actionBookCatelog = (IconTextView) v0_2.x(rootView, id);
            if (actionBookCatelog == null) {
                break missingId;
            }

            id = R.id.action_book_delete;
            final IconTextView actionBookDelete = (IconTextView) v0_2.x(rootView, id);
            if (actionBookDelete == null) {
                break missingId;
            }

            id = R.id.action_book_detail;
            final IconTextView actionBookDetail = (IconTextView) v0_2.x(rootView, id);
            if (actionBookDetail == null) {
                break missingId;
            }

            id = R.id.action_book_move_out;
            final IconTextView actionBookMoveOut = (IconTextView) v0_2.x(rootView, id);
            if (actionBookMoveOut == null) {
                break missingId;
            }

            id = R.id.action_book_move_to;
            final IconTextView actionBookMoveTo = (IconTextView) v0_2.x(rootView, id);
            if (actionBookMoveTo == null) {
                break missingId;
            }

            id = R.id.book_class;
            final TextView bookClass = (TextView) v0_2.x(rootView, id);
            if (bookClass == null) {
                break missingId;
            }

            id = R.id.book_cover;
            final ShapeableImageView bookCover = (ShapeableImageView) v0_2.x(rootView, id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_latest_reading;
            final TextView bookLatestReading = (TextView) v0_2.x(rootView, id);
            if (bookLatestReading == null) {
                break missingId;
            }

            id = R.id.book_serial_status;
            final TextView bookSerialStatus = (TextView) v0_2.x(rootView, id);
            if (bookSerialStatus == null) {
                break missingId;
            }

            id = R.id.book_title;
            final TextView bookTitle = (TextView) v0_2.x(rootView, id);
            if (bookTitle == null) {
                break missingId;
            }

            id = R.id.read_now;
            final TextView readNow = (TextView) v0_2.x(rootView, id);
            if (readNow == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly; many share IconTextView or
            // TextView, so swapping two of them would still compile but would bind views to the
            // wrong fields.
            return new BookActionBinding((ConstraintLayout) rootView, actionBookCatelog,
                    actionBookDelete, actionBookDetail, actionBookMoveOut, actionBookMoveTo,
                    bookClass, bookCover, bookLatestReading, bookSerialStatus, bookTitle, readNow);
        }
        // The resulting message has the form "Missing required view with ID:
        // <package>:id/book_cover", built from the last ID tried.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
