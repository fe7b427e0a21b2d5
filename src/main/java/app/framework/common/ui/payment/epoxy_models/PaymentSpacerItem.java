package app.framework.common.ui.payment.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A blank spacer row of the payment sheet. It sizes itself, so the sheet's spacing
 * (dialog.PaymentItemDecoration) gives it no extra gap; it declares no members of its own.
 */
public abstract class PaymentSpacerItem extends EpoxyModel<View> {
}
