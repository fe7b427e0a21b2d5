/*
 * Forwards received values to a stored function; type 0 goes through the fragment's second
 * ensureSubscribe helper.
 */
package app.framework.common.ui.payment.dialog;

import pd.l_2;

public final class PaymentEnsureSubscribeConsumer implements cd.g_2 {
   // Selects which call site this callback was created for.
   public final int type;
   public final l_2 function;

   @Override
   public final void accept(Object o) {
      switch (type) {
         case 0:
            // The helper receives both the function and o; types 1, 2 and any other value call
            // invoke directly and ignore what it returns.
            PaymentDialogFragment$ensureSubscribe$2.invoke(function, o);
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

   public PaymentEnsureSubscribeConsumer(l_2 function, int type) {
      this.type = type;
      this.function = function;
   }
}
