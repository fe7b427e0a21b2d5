/*
 * Holds typed references to the views of a channel row whose root is a ConstraintLayout. The
 * static bind method looks up each required child by id and returns a binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id. The root
 * is stored twice, as rootView and container, so both fields refer to one layout. getRoot hands
 * that layout to callers of the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class ChannelItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * Set from the same cast root as rootView in bind, so writes through either field affect one
     * view.
     */
    public final ConstraintLayout container;
    
    public final AppCompatImageView ivChannelIcon;
    
    public final AppCompatImageView ivSelected;
    
    public final AppCompatTextView tvChannelExtraDiscount;
    
    public final AppCompatTextView tvChannelName;
    
    public ChannelItemBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView ivChannelIcon, AppCompatImageView ivSelected, AppCompatTextView tvChannelExtraDiscount, AppCompatTextView tvChannelName) {
        this.rootView = rootView;
        this.container = container;
        this.ivChannelIcon = ivChannelIcon;
        this.ivSelected = ivSelected;
        this.tvChannelExtraDiscount = tvChannelExtraDiscount;
        this.tvChannelName = tvChannelName;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Looks up the icon, the selected marker, the extra discount text and the name, in that order.
     * Each lookup also assigns id, so the value left in id when a lookup returns null is the one
     * reported. For example, if only iv_selected is absent, the icon lookup succeeds and the
     * exception names iv_selected.
     */
    public static ChannelItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than a missing-id error.
            ConstraintLayout container = (ConstraintLayout) rootView;
            AppCompatImageView ivChannelIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_channel_icon);
            if (ivChannelIcon == null) {
                break missingId;
            }
            AppCompatImageView ivSelected = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_selected);
            if (ivSelected == null) {
                break missingId;
            }
            AppCompatTextView tvChannelExtraDiscount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_channel_extra_discount);
            if (tvChannelExtraDiscount == null) {
                break missingId;
            }
            AppCompatTextView tvChannelName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_channel_name);
            if (tvChannelName == null) {
                break missingId;
            }
            return new ChannelItemBinding(container, container, ivChannelIcon, ivSelected, tvChannelExtraDiscount, tvChannelName);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
