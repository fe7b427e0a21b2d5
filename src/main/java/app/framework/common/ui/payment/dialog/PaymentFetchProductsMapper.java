/*
 * Maps each input through a stored function, with type 0 routed through the fetchFirstProducts
 * helper.
 */
package app.framework.common.ui.payment.dialog;

import pd.l_2;

public final class PaymentFetchProductsMapper implements cd.i_2 {
   // Selects which call site this mapper was created for.
   public final int type;
   public final l_2 function;

   @Override
   public final Object apply(Object o) {
      switch (type) {
         case 0:
            // Returns the helper's output for the function and o; other types return invoke's
            // result.
            return PaymentDialogViewModel$fetchFirstProducts$2$subscribe$1.invoke(this.function, o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentFetchProductsMapper(l_2 function, int type) {
      this.type = type;
      this.function = function;
   }
}
