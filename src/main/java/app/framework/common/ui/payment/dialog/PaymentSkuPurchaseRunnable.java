/*
 * Cancels an order through the view model's purchase data repository when this Action runs, using
 * the sku id and channel given at construction.
 */
package app.framework.common.ui.payment.dialog;

import io.reactivex.functions.Action;

public final class PaymentSkuPurchaseRunnable implements Action {
   public final PaymentDialogViewModel viewModel;
   public final String skuId;
   public final String channel;

   @Override
   public final void run() {
      // The repository is fetched from the view model on each run, not at construction.
      this.viewModel.getPurchaseDataRepository().cancelOrder(this.skuId, this.channel);
   }

   public PaymentSkuPurchaseRunnable(PaymentDialogViewModel viewModel, String skuId, String channel) {
      this.viewModel = viewModel;
      this.skuId = skuId;
      this.channel = channel;
   }
}
