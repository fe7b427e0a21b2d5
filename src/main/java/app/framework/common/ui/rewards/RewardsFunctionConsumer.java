package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsFunctionConsumer implements Consumer {
   public final int action_switch;
   public final Function1 action;

   // Both variants forward the value to the wrapped function.
   @Override
   public final void accept(Object value) {
      // Every action_switch value, including ones other than 0, reaches the same invoke call, so
      // the switch never changes the outcome.
      switch(this.action_switch) {
      case 0:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      default:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
      }

   }

   public RewardsFunctionConsumer(Function1 action, int actionSwitch) {
      this.action_switch = actionSwitch;
      this.action = action;
   }
}
