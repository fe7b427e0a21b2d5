/*
 * Binds a feedback screen rooted in a CoordinatorLayout: a FrameLayout container, two action texts
 * and a toolbar. bind verifies each child by id in a fixed order. It throws a NullPointerException
 * naming the first id that is absent. The appbar_layout child must exist for bind to succeed, yet
 * no field holds it. getRoot returns the CoordinatorLayout for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class FeedbackBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    
    public final FrameLayout container;
    
    public final TextView feedbackAction;
    
    public final TextView feedbackActionMine;
    
    public final Toolbar toolbar;
    
    public FeedbackBinding(CoordinatorLayout rootView, FrameLayout container, TextView feedbackAction, TextView feedbackActionMine, Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.feedbackAction = feedbackAction;
        this.feedbackActionMine = feedbackActionMine;
        this.toolbar = toolbar;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Checks appbar_layout, container, feedback_action, feedback_action_mine and toolbar in that
     * order. Each lookup assigns id, so when one returns null the label break leaves id pointing
     * at that view for the error message. The root cast to CoordinatorLayout happens only once all
     * five have been found.
     */
    public static FeedbackBinding bind(View rootView) {
        int id;
        missingId: {
            // Presence check only; the app bar is required but not stored.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.appbar_layout) == null) {
                break missingId;
            }
            FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.container);
            if (container == null) {
                break missingId;
            }
            TextView feedbackAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.feedback_action);
            if (feedbackAction == null) {
                break missingId;
            }
            TextView feedbackActionMine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.feedback_action_mine);
            if (feedbackActionMine == null) {
                break missingId;
            }
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            return new FeedbackBinding((CoordinatorLayout) rootView, container, feedbackAction, feedbackActionMine, toolbar);
        }
        // Converts the failing int id to its resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
