/*
 * Binds a mission point item rooted in a ConstraintLayout to a name text, a point store text and a
 * ShapeableImageView. The item can be inflated from the mission_point_item layout or bound to an
 * existing view. Both paths end in bind, which checks four child ids in order. bind throws a
 * NullPointerException naming the first missing id. The account_center_guideline is looked up and
 * required, but no field keeps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MissionPointItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final TextView missionDailyName;
    
    public final AppCompatTextView missionPointStore;
    
    public final ShapeableImageView missionPointStoreView;
    
    public MissionPointItemBinding(ConstraintLayout rootView, TextView missionDailyName, AppCompatTextView missionPointStore, ShapeableImageView missionPointStoreView) {
        this.rootView = rootView;
        this.missionDailyName = missionDailyName;
        this.missionPointStore = missionPointStore;
        this.missionPointStoreView = missionPointStoreView;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Inflates the item layout, optionally adds it to parent, and binds the new root.
     */
    public static MissionPointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the item root itself. Adding it
        // by hand afterwards keeps bind working on the item rather than on parent.
        View root = inflater.inflate(R.layout.mission_point_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the guideline, the daily name, the point store text and its image view, in that
     * order. Each lookup assigns id, so a null result reports the view it was looking for.
     */
    public static MissionPointItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Fetched only to prove the guideline exists; the local is not passed to the
            // constructor.
            Guideline accountCenterGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.account_center_guideline);
            if (accountCenterGuideline == null) {
                break missingId;
            }
            TextView missionDailyName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.mission_daily_name);
            if (missionDailyName == null) {
                break missingId;
            }
            AppCompatTextView missionPointStore = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.mission_point_store);
            if (missionPointStore == null) {
                break missingId;
            }
            ShapeableImageView missionPointStoreView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.mission_point_store_view);
            if (missionPointStoreView == null) {
                break missingId;
            }
            return new MissionPointItemBinding((ConstraintLayout) rootView, missionDailyName, missionPointStore, missionPointStoreView);
        }
        // id holds the last attempted lookup, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
