/*
 * Adapts a UnaryFunction to the ValueConsumer interface: accept passes each value straight to the
 * wrapped function and drops whatever the function returns.
 */
package app.framework.common.ui.rewards;

import consumers.ValueConsumer;
import functions.UnaryFunction;

import com.airbnb.epoxy.l0_2;

public final class RewardsDispatchConsumer implements ValueConsumer {
   /**
    * Picks the branch taken in accept. Any int is allowed, and a negative value or one above 7
    * falls to the default branch.
    */
   public final int action_switch;
   /**
    * Stored by the constructor without a check and invoked once for each value that accept
    * receives.
    */
   public final UnaryFunction action;

   // Every variant forwards the value to the wrapped function.
   @Override
   public final void accept(Object value) {
      switch(this.action_switch) {
      case 0:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 1:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 2:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 3:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 4:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 5:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 6:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      case 7:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
         break;
      default:
         l0_2.j(this.action, "$tmp0");
         this.action.invoke(value);
      }

   }

   /**
    * The function comes first and the selector second, the reverse of the field order.
    */
   public RewardsDispatchConsumer(UnaryFunction action, int actionSwitch) {
      this.action_switch = actionSwitch;
      this.action = action;
   }
}
