package app.framework.common.ui.payment.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A divider row of the payment sheet. It sizes itself, so the sheet's spacing
 * (dialog.PaymentItemDecoration) gives it no extra gap; it declares no members of its own.
 */
public abstract class PaymentDividerItem extends EpoxyModel<View> {
}
