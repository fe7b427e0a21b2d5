package app.framework.common.ui.payment.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A tip row of the payment list. The list's spacing (PaymentItemDecoration) gives it its own
 * insets; it declares no members of its own.
 */
public abstract class PaymentTipItem extends EpoxyModel<View> {
}
