package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each accepted value, null included, goes to action unchanged. There is no switch field here.
 */
public final class RewardsInvokeConsumer implements Consumer {
   public final Function1 action;

   @Override
   public final void accept(Object value) {
      Intrinsics.checkNotNullParameter(this.action, "$tmp0");
      this.action.invoke(value);
   }

   public RewardsInvokeConsumer(Function1 action) {
      this.action = action;
   }
}
