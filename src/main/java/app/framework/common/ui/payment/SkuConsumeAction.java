package app.framework.common.ui.payment;

import com.airbnb.epoxy.l0_2;

/**
 * Calls consume on the local store each time it runs. Nothing here prevents the same skuId and
 * channel from being consumed twice.
 */
public final class SkuConsumeAction implements cd.Action2 {

    public final PaymentViewModel viewModel;

    public final String skuId;

    public final String channel;

    public SkuConsumeAction(PaymentViewModel paymentViewModel, String str, String str2) {
        this.viewModel = paymentViewModel;
        this.skuId = str;
        this.channel = str2;
    }

    @Override
    public final void run() {
        PaymentViewModel viewModel = this.viewModel;
        String skuId = this.skuId;
        String channel = this.channel;
        l0_2.j(viewModel, "this$0");
        l0_2.j(skuId, "$skuId");
        l0_2.j(channel, "$channel");
        viewModel.repository.dataSource.localStore.consume(skuId, channel);
    }
}
