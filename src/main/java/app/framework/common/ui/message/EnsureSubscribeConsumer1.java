/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each emitted item goes straight
 * to the callback and its result is dropped. Both kind values invoke the callback the same way.
 */
package app.framework.common.ui.message;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class EnsureSubscribeConsumer1 implements Consumer {

   public final int kind;
   public final Function1 callback;

   public EnsureSubscribeConsumer1(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void accept(Object pdu) {
      // Any kind other than 0 first null-checks the callback, which throws NullPointerException if
      // it is null.
      switch(kind){
         case 0:
            this.callback.invoke(pdu);
            return;
         default:
            Function1 callback = this.callback;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke((pdu));
      }

   }
}
