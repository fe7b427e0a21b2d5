package app.framework.common.ui.rewards;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer that passes each accepted value to action, whatever action_switch holds.
 */
public final class RewardsDispatchConsumer implements Consumer {
   public final int action_switch;
   public final Function1 action;

   // Every variant forwards the value to the wrapped function.
   @Override
   public final void accept(Object value) {
      // Cases 0 through 7 and every other int, negatives included, run the same two lines. A new
      // case would only matter if its body differed.
      switch(this.action_switch) {
      case 0:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 1:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 2:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 3:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 4:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 5:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 6:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 7:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      default:
         Intrinsics.checkNotNullParameter(this.action, "$tmp0");
         this.action.invoke(value);
      }

   }

   public RewardsDispatchConsumer(Function1 action, int actionSwitch) {
      this.action_switch = actionSwitch;
      this.action = action;
   }
}
