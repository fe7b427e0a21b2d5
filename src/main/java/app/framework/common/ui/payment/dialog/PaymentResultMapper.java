/*
 * Turns a Kotlin Function1 into an RxJava Function, returning whatever the function produces for
 * each input.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentResultMapper implements io.reactivex.functions.Function {
   // Selects which call site this mapper was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final Object apply(Object o) {
      // The type field only chooses a branch; each branch returns invoke's result for o unchanged.
      switch (type) {
         case 0:
            return function.invoke(o);
         case 1:
            return function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentResultMapper(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
