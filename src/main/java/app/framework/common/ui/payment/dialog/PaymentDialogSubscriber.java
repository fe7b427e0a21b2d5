package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentDialogSubscriber implements io.reactivex.functions.Consumer {
   // Selects which call site this callback was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final void accept(Object o) {
      // Every type calls function directly with the value.
      switch (type) {
         case 0:
            this.function.invoke(o);
            return;
         case 1:
            function.invoke(o);
            return;
         default:
            function.invoke(o);
            return;
      }
   }

   public PaymentDialogSubscriber(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
