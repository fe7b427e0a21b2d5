/*
 * Wraps a target object as an RxJava Consumer whose accept switches on kind: kinds 0 through 8
 * each cast the target to a Kotlin Function1 and pass it every emitted value, and any other kind
 * casts the target to ProfileFragment and calls getMBinding.
 */
package app.framework.common.ui.search;

import app.framework.common.ui.profile.ProfileFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Shared consumer whose behaviour is selected by {@code kind}.
 */
public final class CallbackConsumer implements Consumer {
  public final Object target;
  /**
   * Selects the branch in accept, so the target must match it; a target of the wrong type fails
   * its cast with ClassCastException on the first value.
   */
  public final int kind;
  
  public CallbackConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void accept(Object data) {
    switch (kind) {
      case 0: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 1: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 2: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 3: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 4: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 5: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 6: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 7: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      case 8: {
        Function1 callback = (Function1) this.target;
        callback.invoke(data);
        return;
      }
      // Any kind outside 0 to 8 lands here. The emitted value is ignored and the result of
      // getMBinding is discarded.
      default:
        ((ProfileFragment) this.target).getMBinding();
        return;
    }
  }
}
