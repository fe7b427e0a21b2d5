/*
 * Wraps a Kotlin Function1 as an RxJava Function that maps each item to invoke's return value.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentProductListMapper implements io.reactivex.functions.Function {
   // Selects which call site this mapper was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final Object apply(Object o) {
      // Each type value takes a branch that returns function.invoke(o), so the mapping is the same
      // for all of them.
      switch (type) {
         case 0:
            return this.function.invoke(o);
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
