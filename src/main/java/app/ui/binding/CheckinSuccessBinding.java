/*
 * Holds typed references to six views of a check-in success layout, found by bind below an already
 * inflated root. bind looks up each id in turn with ViewBindings.findChildViewById and stops at
 * the first null with a NullPointerException naming that id. Otherwise it builds the binding with
 * the root cast to ConstraintLayout. Every looked-up view is kept in a field, so lookups and
 * fields match one to one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CheckinSuccessBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not a child found by id.
     */
    public final ConstraintLayout rootView;

    public final ShapeableImageView checkinSuccessBannerImage;

    public final TextView checkinSuccessButton;

    public final RecyclerView checkinSuccessRecommend;

    public final ConstraintLayout checkinSuccessRecommendGroup;

    public final RecyclerView prizeList;

    public final AppCompatTextView successTitle;

    /**
     * Stores its arguments unchanged; null checks happen only in bind, so direct callers get no
     * such checks.
     */
    public CheckinSuccessBinding(ConstraintLayout rootView,
            ShapeableImageView checkinSuccessBannerImage, TextView checkinSuccessButton,
            RecyclerView checkinSuccessRecommend, ConstraintLayout checkinSuccessRecommendGroup,
            RecyclerView prizeList, AppCompatTextView successTitle) {
        this.rootView = rootView;
        this.checkinSuccessBannerImage = checkinSuccessBannerImage;
        this.checkinSuccessButton = checkinSuccessButton;
        this.checkinSuccessRecommend = checkinSuccessRecommend;
        this.checkinSuccessRecommendGroup = checkinSuccessRecommendGroup;
        this.prizeList = prizeList;
        this.successTitle = successTitle;
    }

    /**
     * Lookups run in the constructor's parameter order, and the first null ends the search, so
     * later ids are never queried. For example, if prize_list is missing, the banner image, button
     * and both recommend views are found first. Then id holds R.id.prize_list when control reaches
     * the throw.
     */
    public static CheckinSuccessBinding bind(View rootView) {
        int id;
        // Breaking out skips the return, so the statements after this block run only on a failed
        // lookup.
        missingId: {
            id = R.id.checkin_success_banner_image;
            ShapeableImageView checkinSuccessBannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessBannerImage == null) {
                break missingId;
            }

            id = R.id.checkin_success_button;
            TextView checkinSuccessButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessButton == null) {
                break missingId;
            }

            id = R.id.checkin_success_recommend;
            RecyclerView checkinSuccessRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessRecommend == null) {
                break missingId;
            }

            id = R.id.checkin_success_recommend_group;
            ConstraintLayout checkinSuccessRecommendGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkinSuccessRecommendGroup == null) {
                break missingId;
            }

            id = R.id.prize_list;
            RecyclerView prizeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (prizeList == null) {
                break missingId;
            }

            id = R.id.success_title;
            AppCompatTextView successTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new CheckinSuccessBinding((ConstraintLayout) rootView, checkinSuccessBannerImage,
                    checkinSuccessButton, checkinSuccessRecommend, checkinSuccessRecommendGroup, prizeList,
                    successTitle);
        }
        // Resolves the failing id to its resource name so the exception message says which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View getRoot() {
        return rootView;
    }
}
