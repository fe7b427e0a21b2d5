package app.framework.common.ui.payment.dialog;

import pd.l_2;

/**
 * There is no type field here. accept always invokes function, and apply always goes through
 * mapProducts.
 */
public final class PaymentProductListConsumer implements cd.i_2, cd.g_2 {
   public final l_2 function;

   @Override
   public void accept(Object o) {
      function.invoke(o);
   }

   public PaymentProductListConsumer(l_2 function) {
      this.function = function;
   }

   @Override
   public Object apply(Object o) {
      return PaymentDialogViewModel$fetchProductList$1.mapProducts(function, o);
   }
}
