/*
 * Binds the views of a book report layout rooted at a NestedScrollView. bind checks six ids in a
 * fixed nested order and builds the binding only if all of them are found. Three text views among
 * them are required but not kept, so the binding exposes only the close icon, the dynamic item
 * container and the content layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ficcaopop.com.R;

public final class BookReportBinding2 implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView close;
    public final ConstraintLayout content;
    public final LinearLayoutCompat dynamicItem;
    public final NestedScrollView root;

    public BookReportBinding2(NestedScrollView root, AppCompatImageView close, LinearLayoutCompat dynamicItem, ConstraintLayout content) {
        this.root = root;
        this.close = close;
        this.dynamicItem = dynamicItem;
        this.content = content;
    }

    public static BookReportBinding2 bind(View view) {
        // id2 always holds the id being tried, so a failure reports the first missing view, and
        // the ids after it are never checked.
        int id2 = R.id.book_report_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.book_report_close);
        if (appCompatImageView != null) {
            id2 = R.id.book_report_title;
            // The title is checked only for presence. A missing title still aborts binding, even
            // though no field holds it.
            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.book_report_title)) != null) {
                id2 = R.id.dynamic_item;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dynamic_item);
                if (linearLayoutCompat != null) {
                    id2 = R.id.report_content;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.report_content);
                    if (constraintLayout != null) {
                        id2 = R.id.report_content_desc;
                        // The description and content title text views are also presence-only
                        // gates. Both must exist before the binding is built.
                        if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.report_content_desc)) != null) {
                            id2 = R.id.report_content_title;
                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.report_content_title)) != null) {
                                // The root cast requires the bound view to be the NestedScrollView
                                // at the top of this layout.
                                return new BookReportBinding2((NestedScrollView) view, appCompatImageView, linearLayoutCompat, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // The message converts id2 to its resource name, so it names the first view whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
