package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

/**
 * One object can be used for both accept and apply. type picks the routing in each method
 * separately.
 */
public final class PaymentDialogMapperConsumer implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
   // Selects which call site this callback was created for.
   public final int type;
   public final Function1 function;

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
            // Every type calls function directly, for accept and apply alike.
            return this.function.invoke(o);
         case 1:
            return function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentDialogMapperConsumer(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
