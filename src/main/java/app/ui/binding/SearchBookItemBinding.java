/*
 * Binds a search result row rooted at a ConstraintLayout, with a book cover and a book name. Only
 * the name is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

public final class SearchBookItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView searchItemBookName;

    public SearchBookItemBinding(ConstraintLayout root, TextView searchItemBookName) {
        this.root = root;
        this.searchItemBookName = searchItemBookName;
    }

    public static SearchBookItemBinding bind(View view) {
        // id2 starts at the cover id. It is changed to the name id only when the cover exists and
        // the name is missing, so the message always names the view that was absent.
        int id2 = R.id.search_item_book_cover;
        // The cover image must be present, but the binding does not store it.
        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_item_book_cover)) != null) {
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_item_book_name);
            if (textView != null) {
                // The root cast requires the bound view to be a ConstraintLayout.
                return new SearchBookItemBinding((ConstraintLayout) view, textView);
            }
            id2 = R.id.search_item_book_name;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
