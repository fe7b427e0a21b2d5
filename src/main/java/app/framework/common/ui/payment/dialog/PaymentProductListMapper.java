package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentProductListMapper implements cd.i_2 {
   // Selects which call site this mapper was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final Object apply(Object o) {
      switch (type) {
         case 0:
            // Type 0 uses mapProductsWithIndex, while PaymentProductListConsumer uses mapProducts.
            // Every other type invokes function directly.
            return PaymentDialogViewModel$fetchProductList$1.mapProductsWithIndex(this.function, o);
         case 1:
            return function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentProductListMapper(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
