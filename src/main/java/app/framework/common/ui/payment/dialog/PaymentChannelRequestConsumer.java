/*
 * Adapts one stored function object to both accept and apply, with type choosing how accept
 * forwards its input.
 */
package app.framework.common.ui.payment.dialog;

import pd.l_2;

public final class PaymentChannelRequestConsumer implements cd.g_2, cd.i_2 {
   // Selects which call site this callback was created for.
   public final int type;
   public final l_2 function;

   @Override
   public void accept(Object o) {
      switch (type) {
         case 0:
            // Type 0 passes both the function and the value to the
            // requestPaymentChannelsAndPayList helper; any other type calls invoke and drops its
            // result.
            PaymentDialogViewModel$requestPaymentChannelsAndPayList$2.invoke(this.function, o);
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
            return function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentChannelRequestConsumer(l_2 function, int type) {
      this.type = type;
      this.function = function;
   }
}
