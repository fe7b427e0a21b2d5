/*
 * Serves one stored function as both accept and apply; type picks the apply route, while every
 * accept branch forwards the value to invoke.
 */
package app.framework.common.ui.payment.dialog;

import pd.l_2;

public final class PaymentDialogMapperConsumer implements cd.i_2, cd.g_2 {
   // Selects which call site this callback was created for.
   public final int type;
   public final l_2 function;

   @Override
   public void accept(Object o) {
      switch (type) {
         case 0:
            function.invoke(o);
            return;
         case 1:
            function.invoke(o);
            return;
         case 2:
            function.invoke(o);
            return;
         default:
            function.invoke(o);
            return;
      }
   }

   @Override
   public Object apply(Object o) {
      switch (type) {
         case 0:
            // Type 0 gives both the function and the value to the completeOrderAction disposable
            // helper and returns what it produces; any other type returns invoke's result
            // directly.
            return PaymentDialogViewModel$completeOrderAction$disposable$1.invoke(this.function, o);
         case 1:
            return function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentDialogMapperConsumer(l_2 function, int type) {
      this.type = type;
      this.function = function;
   }
}
