/*
 * Binds a ConstraintLayout dialog that holds a filter RadioGroup. bind requires four children in
 * order (the group, two radio buttons and a title text) and reports the first absent id in a
 * NullPointerException. It keeps only the root and the group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLibraryFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RadioGroup dialogLibraryFilter;

    public DialogLibraryFilterBinding(ConstraintLayout rootView, RadioGroup dialogLibraryFilter) {
        this.rootView = rootView;
        this.dialogLibraryFilter = dialogLibraryFilter;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogLibraryFilterBinding bind(View rootView) {
        // Rewritten before each lookup so that the shared throw at the end reports the id that
        // failed.
        int id;
        id = R.id.dialog_library_filter;
        RadioGroup dialogLibraryFilter = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (dialogLibraryFilter != null) {
            id = R.id.dialog_library_more_all;
            RadioButton dialog_library_more_all = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (dialog_library_more_all != null) {
                id = R.id.dialog_library_more_updated_today;
                RadioButton dialog_library_more_updated_today = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (dialog_library_more_updated_today != null) {
                    // The root is cast only after both radio buttons are found, so a missing child
                    // is reported before a wrong root type is detected.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    id = R.id.title_tips;
                    TextView title_tips = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title_tips != null) {
                        // The two radio buttons and the title are checked but not stored; the
                        // binding keeps only the root and the group.
                        return new DialogLibraryFilterBinding(layout, dialogLibraryFilter);
                    }
                }
            }
        }
        // Example: with the group and dialog_library_more_all present but
        // dialog_library_more_updated_today absent, id still holds
        // R.id.dialog_library_more_updated_today, and getResourceName turns it into the entry
        // named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
