/*
 * Forwards each received value to a stored function, with type 0 routed through the dialog
 * fragment's ensureSubscribe helper.
 */
package app.framework.common.ui.payment.dialog;

import pd.l_2;

public final class PaymentDialogSubscriber implements cd.g_2 {
   // Selects which call site this callback was created for.
   public final int type;
   public final l_2 function;

   @Override
   public final void accept(Object o) {
      switch (type) {
         case 0:
            // The helper gets the function itself as well as the value; any other type calls
            // invoke and discards its result.
            PaymentDialogFragment$ensureSubscribe$1.invoke(this.function, o);
            return;
         case 1:
            function.invoke(o);
            return;
         default:
            function.invoke(o);
            return;
      }
   }

   public PaymentDialogSubscriber(l_2 function, int type) {
      this.type = type;
      this.function = function;
   }
}
