/*
 * Gives typed access to three views of a confirm-dialog layout: btnCancel, btnConfirm and des.
 * bind fetches four ids through v0_2.x and treats a null result as a missing view. In that case it
 * throws a NullPointerException that names the id. Otherwise it passes the root, cast to
 * ConstraintLayout, and the three kept views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class ConfirmDialogBinding3 implements a_2 {
    public final ConstraintLayout rootView;

    public final TextView btnCancel;

    public final TextView btnConfirm;

    public final TextView des;

    public ConfirmDialogBinding3(ConstraintLayout rootView, TextView btnCancel,
            TextView btnConfirm, TextView des) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.des = des;
    }

    /**
     * Stops at the first id whose lookup yields null, so later ids are not tried; a wrong view
     * class fails its cast instead.
     */
    public static ConfirmDialogBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) v0_2.x(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) v0_2.x(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = (TextView) v0_2.x(rootView, id);
            if (des == null) {
                break missingId;
            }

            // The title view must be present for bind to succeed, though no field keeps it.
            id = com.appsflyer.R.id.title;
            TextView title = (TextView) v0_2.x(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ConfirmDialogBinding3((ConstraintLayout) rootView, btnCancel, btnConfirm, des);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View b() {
        return rootView;
    }
}
