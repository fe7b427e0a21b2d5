/*
 * Exposes a UnaryFunction as a ValueConsumer, so accept hands each value to the function and
 * ignores its return value.
 */
package app.framework.common.ui.rewards;

import consumers.ValueConsumer;
import functions.UnaryFunction;

import com.airbnb.epoxy.l0_2;

public final class RewardsFunctionConsumer implements ValueConsumer {
   public final int action_switch;
   public final UnaryFunction action;

   // Both variants forward the value to the wrapped function.
   @Override
   public final void accept(Object value) {
      // Selector 0 takes the first branch. Every other value, negatives included, takes the
      // default.
      switch(this.action_switch) {
      case 0:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      default:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
      }

   }

   public RewardsFunctionConsumer(UnaryFunction action, int actionSwitch) {
      this.action_switch = actionSwitch;
      this.action = action;
   }
}
