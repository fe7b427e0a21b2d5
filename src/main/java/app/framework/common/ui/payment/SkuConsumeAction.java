/*
 * Cancels an order as an RxJava Action: run asks the view model's purchase repository to
 * cancelOrder for the stored SKU id and channel.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

public final class SkuConsumeAction implements io.reactivex.functions.Action {

    public final PaymentViewModel viewModel;

    public final String skuId;

    public final String channel;

    /**
     * str is the SKU id and str2 the channel; swapping them would send the wrong values to
     * cancelOrder.
     */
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
        // A null view model, SKU id or channel makes these checks throw before the repository is
        // reached.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        viewModel.getPurchaseRepository().cancelOrder(skuId, channel);
    }
}
