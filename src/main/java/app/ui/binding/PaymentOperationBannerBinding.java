/*
 * Binds a ConstraintLayout that holds one ShapeableImageView banner, and fails with a
 * NullPointerException naming R.id.payment_act_operation_banner when the banner is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PaymentOperationBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeableImageView paymentActOperationBanner;

    public PaymentOperationBannerBinding(ConstraintLayout rootView, ShapeableImageView paymentActOperationBanner) {
        this.rootView = rootView;
        this.paymentActOperationBanner = paymentActOperationBanner;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PaymentOperationBannerBinding bind(View rootView) {
        int id = R.id.payment_act_operation_banner;
        // A view under this id of another type fails this cast with ClassCastException before the
        // null check runs.
        ShapeableImageView payment_act_operation_banner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (payment_act_operation_banner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the banner is found, so a missing banner is reported ahead
        // of a wrong root type.
        return new PaymentOperationBannerBinding((ConstraintLayout) rootView, payment_act_operation_banner);
    }

}
