/*
 * Binds a ranking book item rooted in a ConstraintLayout to four children: an add-on text, a
 * FrameLayout named cardView, a cover image and a title text. bind looks each one up by id in a
 * fixed order. It builds the binding only when all four are found and otherwise throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RankingBookItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final TextView addOnIcon;
    
    public final FrameLayout cardView;
    
    public final ShapeableImageView itemRankingBookCover;
    
    public final TextView itemRankingBookTitle;
    
    public RankingBookItemBinding(ConstraintLayout rootView, TextView addOnIcon, FrameLayout cardView, ShapeableImageView itemRankingBookCover, TextView itemRankingBookTitle) {
        this.rootView = rootView;
        this.addOnIcon = addOnIcon;
        this.cardView = cardView;
        this.itemRankingBookCover = itemRankingBookCover;
        this.itemRankingBookTitle = itemRankingBookTitle;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Checks add_on_icon, cardView, item_ranking_book_cover and item_ranking_book_title in that
     * order. Each lookup assigns id before testing the result, so a null breaks out with id naming
     * that view. For example, a missing cover lets the first two lookups pass and reports
     * item_ranking_book_cover.
     */
    public static RankingBookItemBinding bind(View rootView) {
        int id;
        missingId: {
            TextView addOnIcon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.add_on_icon);
            if (addOnIcon == null) {
                break missingId;
            }
            FrameLayout cardView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.cardView);
            if (cardView == null) {
                break missingId;
            }
            ShapeableImageView itemRankingBookCover = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.item_ranking_book_cover);
            if (itemRankingBookCover == null) {
                break missingId;
            }
            TextView itemRankingBookTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.item_ranking_book_title);
            if (itemRankingBookTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all children were found, so a wrong
            // root type throws ClassCastException here.
            return new RankingBookItemBinding((ConstraintLayout) rootView, addOnIcon, cardView, itemRankingBookCover, itemRankingBookTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
