/*
 * Holds typed references to the views of a book card whose root is a CardView. bind looks up five
 * child ids in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. When all five are found, it passes the root and four of the
 * children to the constructor; the child under R.id.cardView is checked but not kept. getRoot
 * returns the card to the code that attaches it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding implements ViewBinding {
    public final CardView rootView;

    public final AppCompatImageView bookCover;

    public final AppCompatTextView bookName;

    public final AppCompatTextView addLibraryButton;

    /**
     * Filled by bind from the view with id R.id.tv_title, while bookName comes from R.id.book_name
     * and addLibraryButton from R.id.btn_add_library.
     */
    public final AppCompatTextView titleView;
    
    public BookItemBinding(CardView rootView,
                            AppCompatImageView bookCover,
                            AppCompatTextView bookName,
                            AppCompatTextView addLibraryButton,
                            AppCompatTextView titleView) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.addLibraryButton = addLibraryButton;
        this.titleView = titleView;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BookItemBinding bind(View rootView) {
        // Set to each id before its lookup, so after a failed check it still holds the id of the
        // view that was absent when the throw at the end reads it.
        int id;
        id = R.id.book_cover;
        // findChildViewById searches the views under rootView, not rootView itself. A view found
        // under this id but of another type fails the cast with ClassCastException instead of
        // reaching the null check.
        AppCompatImageView book_cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (book_cover != null) {
            id = R.id.book_name;
            AppCompatTextView book_name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (book_name != null) {
                id = R.id.btn_add_library;
                AppCompatTextView btn_add_library = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (btn_add_library != null) {
                    id = R.id.cardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tv_title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv_title != null) {
                            // The root itself is cast to CardView here; the cardView child found
                            // above only has to exist.
                            return new BookItemBinding((CardView) rootView, book_cover, book_name, btn_add_library,tv_title);
                        }
                    }
                }
            }
        }
        // Example: if book_cover and book_name are found but btn_add_library is not, id is
        // R.id.btn_add_library and the message reads Missing required view with ID:
        // <package>:id/btn_add_library.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
