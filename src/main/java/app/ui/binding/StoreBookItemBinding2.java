/*
 * Gives typed access to the cover, name, description, score and flow-layout views of a store book
 * item. bind fetches six ids through v0_2.x and stops at the first null result with a
 * NullPointerException naming that id. The guideline view is required but not kept. On success,
 * the root cast to ConstraintLayout and five views go to the constructor, and b returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class StoreBookItemBinding2 implements a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatTextView bookScore;

    /**
     * Held as LineLimitFlowLayout, so bind's cast fails if the layout places a different class
     * under ranking_item_book_fl.
     */
    public final LineLimitFlowLayout rankingItemBookFl;

    public final ShapeableImageView storeItemBookCover;

    public final AppCompatTextView storeItemBookDesc;

    public final AppCompatTextView storeItemBookName;

    /**
     * Assigns each argument unchanged; bind is the only shown caller, and it checks every view for
     * null first.
     */
    public StoreBookItemBinding2(ConstraintLayout rootView, AppCompatTextView bookScore,
            LineLimitFlowLayout rankingItemBookFl, ShapeableImageView storeItemBookCover,
            AppCompatTextView storeItemBookDesc, AppCompatTextView storeItemBookName) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.rankingItemBookFl = rankingItemBookFl;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookDesc = storeItemBookDesc;
        this.storeItemBookName = storeItemBookName;
    }

    /**
     * Ids are tried in a fixed order, and each is written to id before its lookup, so the error
     * names the first one found missing.
     */
    public static StoreBookItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The guideline must exist for bind to succeed, but the binding keeps no reference to
            // it.
            id = R.id._book_item_4_guideline;
            Guideline bookItem4Guideline = (Guideline) v0_2.x(rootView, id);
            if (bookItem4Guideline == null) {
                break missingId;
            }

            id = R.id.book_score;
            AppCompatTextView bookScore = (AppCompatTextView) v0_2.x(rootView, id);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.ranking_item_book_fl;
            LineLimitFlowLayout rankingItemBookFl = (LineLimitFlowLayout) v0_2.x(rootView, id);
            if (rankingItemBookFl == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            ShapeableImageView storeItemBookCover = (ShapeableImageView) v0_2.x(rootView, id);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_desc;
            AppCompatTextView storeItemBookDesc = (AppCompatTextView) v0_2.x(rootView, id);
            if (storeItemBookDesc == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            AppCompatTextView storeItemBookName = (AppCompatTextView) v0_2.x(rootView, id);
            if (storeItemBookName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new StoreBookItemBinding2((ConstraintLayout) rootView, bookScore, rankingItemBookFl,
                    storeItemBookCover, storeItemBookDesc, storeItemBookName);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View b() {
        return rootView;
    }
}
