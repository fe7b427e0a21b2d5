package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

public final class PaymentChannelRequestConsumer implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
   // Selects which call site this callback was created for.
   public final int type;
   public final Function1 function;

   @Override
   public void accept(Object o) {
      // accept passes the value to function for every type, and apply returns function's result
      // for every type, so type has no effect.
      switch (type) {
         case 0:
            this.function.invoke(o);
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

   public PaymentChannelRequestConsumer(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }
}
