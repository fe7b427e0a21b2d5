/*
 * Wraps a Kotlin Function1 as an RxJava Consumer so a lambda can receive each emitted item.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentDialogConsumer implements io.reactivex.functions.Consumer {
   // Selects which call site this callback was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final void accept(Object o) {
      // Every branch hands o to invoke and ignores its return value, so each type value leads to
      // the same call.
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

   public PaymentDialogConsumer(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
