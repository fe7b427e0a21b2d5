package app.framework.common.ui.payment.epoxy_models;

import app.model.PaymentChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chained setters of PaymentChannelItem_, as the Epoxy processor gives a model's builder
 * interface.
 */
public interface PaymentChannelItemBuilder {
    PaymentChannelItemBuilder onChannelClick(Function1<? super String, Unit> onChannelClick);

    PaymentChannelItemBuilder selected(boolean selected);

    PaymentChannelItemBuilder paymentChannel(PaymentChannel paymentChannel);

    PaymentChannelItemBuilder locked(boolean locked);

    PaymentChannelItemBuilder setIdText(CharSequence key);
}
