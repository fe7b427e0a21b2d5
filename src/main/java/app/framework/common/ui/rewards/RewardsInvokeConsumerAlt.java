/*
 * Exposes a UnaryFunction as a ValueConsumer with no selector. accept passes each value to the
 * function and drops its result.
 */
package app.framework.common.ui.rewards;

import consumers.ValueConsumer;
import functions.UnaryFunction;

import com.airbnb.epoxy.l0_2;

public final class RewardsInvokeConsumerAlt implements ValueConsumer {
   public final UnaryFunction action;

   @Override
   public final void accept(Object value) {
      l0_2.j(this.action, "$tmp0");
      this.action.invoke(value);
   }

   public RewardsInvokeConsumerAlt(UnaryFunction action) {
      this.action = action;
   }
}
