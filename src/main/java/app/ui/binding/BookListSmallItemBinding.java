/*
 * Binds a list item laid out in a ConstraintLayout: a score text, a tag, a category name, a cover
 * image, a description and a name. bind uses ViewBindings.findChildViewById, which searches the
 * root's children and not the root itself. It checks seven IDs in order and throws a
 * NullPointerException naming the first one that is not found. A Guideline is among the required
 * IDs but is not stored, so the binding keeps six child views plus the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookListSmallItemBinding implements ViewBinding {

    /**
     * Typed as AppCompatTextView rather than TextView, so the view carrying book_score must be
     * that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bookScore;

    @NonNull
    public final TextView bookTag;

    @NonNull
    public final TextView storeItemBookCategoryName;

    @NonNull
    public final ShapeableImageView storeItemBookCover;

    @NonNull
    public final TextView storeItemBookDesc;

    @NonNull
    public final TextView storeItemBookName;

    @NonNull
    public final ConstraintLayout root;

    public BookListSmallItemBinding(@NonNull final ConstraintLayout root,
                                    @NonNull final AppCompatTextView bookScore,
                                    @NonNull final TextView bookTag,
                                    @NonNull final TextView storeItemBookCategoryName,
                                    @NonNull final ShapeableImageView storeItemBookCover,
                                    @NonNull final TextView storeItemBookDesc,
                                    @NonNull final TextView storeItemBookName) {
        this.root = root;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.storeItemBookCategoryName = storeItemBookCategoryName;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookDesc = storeItemBookDesc;
        this.storeItemBookName = storeItemBookName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BookListSmallItemBinding bind(@NonNull final View rootView) {
        int id;
        // A break from inside this labeled block skips the return and falls through to the
        // exception, with id still set to the failed lookup.
        missingId:
        {
            // Because this Guideline is checked first, a layout without it fails to bind even
            // though no field ever refers to it.
            id = R.id._book_item_2_guideline;
            if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.book_score;
            final AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.book_tag;
            final TextView bookTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookTag == null) {
                break missingId;
            }

            id = R.id.store_item_book_category_name;
            final TextView storeItemBookCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeItemBookCategoryName == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            final ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_desc;
            final TextView storeItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeItemBookDesc == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            final TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeItemBookName == null) {
                break missingId;
            }

            // The cast requires the item's root to be a ConstraintLayout; all child lookups have
            // already passed by this point.
            return new BookListSmallItemBinding((ConstraintLayout) rootView, bookScore, bookTag,
                    storeItemBookCategoryName, storeItemBookCover, storeItemBookDesc,
                    storeItemBookName);
        }
        // getResourceName converts the failing int ID into its readable package:type/entry name
        // for the message.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
