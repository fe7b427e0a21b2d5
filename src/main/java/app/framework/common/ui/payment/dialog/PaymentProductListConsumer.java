/*
 * Exposes one Kotlin Function1 as both an RxJava Function and Consumer: apply returns the invoke
 * result, accept drops it.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentProductListConsumer implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
   public final Function1 function;

   @Override
   public void accept(Object o) {
      function.invoke(o);
   }

   public PaymentProductListConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public Object apply(Object o) {
      return this.function.invoke(o);
   }
}
