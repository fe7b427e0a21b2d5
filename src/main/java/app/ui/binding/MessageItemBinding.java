/*
 * Binds the views of a swipeable message row to typed fields. bind checks eight child ids in order
 * with ViewBindings.findChildViewById, then takes the root itself, cast to SwipeMenuLayout, as
 * both rootView and swipeMenu. The first null lookup ends bind with a NullPointerException naming
 * that id. cl_content must exist but is not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is also stored in swipeMenu.
     */
    public final SwipeMenuLayout rootView;

    public final FrameLayout btnDelete;

    public final FrameLayout flShadowMask;

    public final TextView itemMessageDesc;

    public final AppCompatTextView itemMessageHint;

    public final TextView itemMessageTimeStamp;

    public final TextView itemMessageTitle;

    public final AppCompatCheckBox itemNotificationCheckbox;

    /**
     * Not looked up by id: bind fills it with the root, so it always equals rootView.
     */
    public final SwipeMenuLayout swipeMenu;

    /**
     * Stores the arguments as given; bind passes the same root for rootView and swipeMenu, but a
     * direct caller could pass different views.
     */
    public MessageItemBinding(SwipeMenuLayout rootView, FrameLayout btnDelete,
            FrameLayout flShadowMask, TextView itemMessageDesc,
            AppCompatTextView itemMessageHint, TextView itemMessageTimeStamp,
            TextView itemMessageTitle, AppCompatCheckBox itemNotificationCheckbox,
            SwipeMenuLayout swipeMenu) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.flShadowMask = flShadowMask;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTimeStamp = itemMessageTimeStamp;
        this.itemMessageTitle = itemMessageTitle;
        this.itemNotificationCheckbox = itemNotificationCheckbox;
        this.swipeMenu = swipeMenu;
    }

    /**
     * Child lookups come first and the root cast last, so a missing child is reported before a
     * wrong root type.
     */
    public static MessageItemBinding bind(View rootView) {
        int id;
        // A break skips everything up to the throw, with id set to the lookup that returned null.
        missingId: {
            id = R.id.btn_delete;
            FrameLayout btnDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // Required for bind to succeed, yet no field keeps it.
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.fl_shadow_mask;
            FrameLayout flShadowMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flShadowMask == null) {
                break missingId;
            }

            id = R.id.item_message_desc;
            TextView itemMessageDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageDesc == null) {
                break missingId;
            }

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageHint == null) {
                break missingId;
            }

            id = R.id.item_message_time_stamp;
            TextView itemMessageTimeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTimeStamp == null) {
                break missingId;
            }

            id = R.id.item_message_title;
            TextView itemMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTitle == null) {
                break missingId;
            }

            id = R.id.item_notification_checkbox;
            AppCompatCheckBox itemNotificationCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (itemNotificationCheckbox == null) {
                break missingId;
            }

            // No search is done here: the root is reused, so this cast and the one on the next
            // line throw ClassCastException together if the root is not a SwipeMenuLayout.
            SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

            return new MessageItemBinding((SwipeMenuLayout) rootView, btnDelete, flShadowMask, itemMessageDesc,
                    itemMessageHint, itemMessageTimeStamp, itemMessageTitle, itemNotificationCheckbox, swipeMenu);
        }
        // Builds the message from the failed id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View getRoot() {
        return rootView;
    }
}
