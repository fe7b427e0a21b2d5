/*
 * Binds the cancel action, the list and the title of a dialog layout to typed fields. bind checks
 * in a fixed order that each required child exists before it builds the binding. Two further ids,
 * dialog_hint_time_group and dialog_type4_img, must be present for bind to succeed, but no field
 * keeps them. The caller therefore gets three children plus the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class DialogListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final TextView dialogActionCancel;
    
    public final RecyclerView dialogType4List;
    
    public final TextView userActionTitle;
    
    public DialogListBinding(ConstraintLayout rootView, TextView dialogActionCancel, RecyclerView dialogType4List, TextView userActionTitle) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogType4List = dialogType4List;
        this.userActionTitle = userActionTitle;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Checks five ids in order and leaves the labelled block at the first null. The root is cast
     * to ConstraintLayout only at the return, after every lookup has passed.
     */
    public static DialogListBinding bind(View rootView) {
        int id;
        missingId: {
            TextView dialogActionCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.dialog_action_cancel);
            if (dialogActionCancel == null) {
                break missingId;
            }
            // Presence check only: the found view is discarded, but its absence still aborts
            // binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.dialog_hint_time_group) == null) {
                break missingId;
            }
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.dialog_type4_img) == null) {
                break missingId;
            }
            RecyclerView dialogType4List = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.dialog_type4_list);
            if (dialogType4List == null) {
                break missingId;
            }
            TextView userActionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.user_action_title);
            if (userActionTitle == null) {
                break missingId;
            }
            return new DialogListBinding((ConstraintLayout) rootView, dialogActionCancel, dialogType4List, userActionTitle);
        }
        // id still holds the lookup that returned null, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
