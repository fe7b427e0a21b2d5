package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentFetchProductsMapper implements io.reactivex.functions.Function {
   // Selects which call site this mapper was created for.
   public final int type;
   public final Function1 function;

   @Override
   public final Object apply(Object o) {
      // Every type returns function's own result for the value.
      switch (type) {
         case 0:
            return this.function.invoke(o);
         default:
            return function.invoke(o);
      }
   }

   public PaymentFetchProductsMapper(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
