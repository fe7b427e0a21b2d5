/*
 * Gives typed access to the views of a book detail screen rooted at a CoordinatorLayout. bind
 * checks ten child ids one after another, each check nested inside the previous one, and builds
 * the binding only when every lookup is non-null. The first null result ends the chain with a
 * NullPointerException that names that id. Two of the checked views, the download icon and the app
 * bar, only gate construction and are not stored. getRoot returns the coordinator layout passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class BookDetailBinding4 implements viewbinding.ViewBinding {
    public final ImageView back;
    public final ShapeableImageView cover;
    public final TextView category;
    public final ConstraintLayout download;
    public final ListView list;
    public final CoordinatorLayout root;
    public final ScrollChildSwipeRefreshLayout refresh;
    public final StatusLayout state;
    public final TextView title;

    /**
     * The parameter order follows the lookup order in bind, not the order of the field
     * declarations, so callers must match this signature rather than the field list.
     */
    public BookDetailBinding4(CoordinatorLayout root, TextView category, ConstraintLayout download, ShapeableImageView cover, TextView title, ImageView back, ListView list, ScrollChildSwipeRefreshLayout refresh, StatusLayout state) {
        this.root = root;
        this.category = category;
        this.download = download;
        this.cover = cover;
        this.title = title;
        this.back = back;
        this.list = list;
        this.refresh = refresh;
        this.state = state;
    }

    public static BookDetailBinding4 bind(View view) {
        // id2 is reassigned just before every lookup, so at the throw it holds the id whose check
        // failed. For example, if the list lookup returns null, the message names the list id and
        // no later id is tried.
        int id2 = R.id.book_detail_category;
        // Each lookup result is cast to its expected widget type before the null test. A non-null
        // view of a different class under that id therefore fails with ClassCastException, not
        // with the missing-view message.
        TextView textView = (TextView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.book_detail_category);
        if (textView != null) {
            id2 = R.id.download_book;
            ConstraintLayout constraintLayout = (ConstraintLayout) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.download_book);
            if (constraintLayout != null) {
                id2 = R.id.index_book_image;
                ShapeableImageView shapeableImageView = (ShapeableImageView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_book_image);
                if (shapeableImageView != null) {
                    id2 = R.id.index_book_title;
                    TextView textView2 = (TextView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_book_title);
                    if (textView2 != null) {
                        id2 = R.id.index_left_back;
                        ImageView imageView = (ImageView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_left_back);
                        if (imageView != null) {
                            id2 = R.id.index_list_list;
                            ListView listView = (ListView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_list_list);
                            if (listView != null) {
                                id2 = R.id.index_list_refresh;
                                ScrollChildSwipeRefreshLayout scrollChildSwipeRefreshLayout = (ScrollChildSwipeRefreshLayout) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_list_refresh);
                                if (scrollChildSwipeRefreshLayout != null) {
                                    id2 = R.id.index_list_state;
                                    StatusLayout statusLayout = (StatusLayout) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.index_list_state);
                                    if (statusLayout != null) {
                                        id2 = R.id.iv_download;
                                        ImageView imageView2 = (ImageView) com.google.android.play.core.assetpacks.v0_2.x(view, R.id.iv_download);
                                        // The download icon is required, but the binding does not
                                        // keep it.
                                        if (imageView2 != null) {
                                            // This id comes from a different package's R class
                                            // than the other lookups. The app bar is checked only
                                            // for presence.
                                            id2 = com.appsflyer.R.id.topPanel;
                                            AppBarLayout appBarLayout = (AppBarLayout) com.google.android.play.core.assetpacks.v0_2.x(view, com.appsflyer.R.id.topPanel);
                                            if (appBarLayout != null) {
                                                // The cast means bind must receive the
                                                // CoordinatorLayout at the top of the layout, not
                                                // one of its children.
                                                return new BookDetailBinding4((CoordinatorLayout) view, textView, constraintLayout, shapeableImageView, textView2, imageView, listView, scrollChildSwipeRefreshLayout, statusLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
