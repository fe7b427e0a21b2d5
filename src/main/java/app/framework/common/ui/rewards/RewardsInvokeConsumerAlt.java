package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same body as RewardsInvokeConsumer, but a separate type, so instanceof checks against one never
 * match the other.
 */
public final class RewardsInvokeConsumerAlt implements Consumer {
   public final Function1 action;

   @Override
   public final void accept(Object value) {
      Intrinsics.checkNotNullParameter(this.action, "$tmp0");
      this.action.invoke(value);
   }

   public RewardsInvokeConsumerAlt(Function1 action) {
      this.action = action;
   }
}
