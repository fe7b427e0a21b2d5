/*
 * Runs one of several actions, chosen by a case index fixed at construction, on a target held as a
 * plain Object. Cases 0 to 5 each cast the target to one type and make a single call on it. Any
 * other index treats the target as b0_2: it joins that object's string collection into one string
 * and stores it in its SharedPreferences.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.content.SharedPreferences;

import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItem;
import app.framework.common.widgets.DefaultStateHelper;
import app.framework.common.widgets.swipedismiss.NotifierView;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.GraphRequest;

import g9.b0_2;

public final class DispatchRunnable implements Runnable {
    /**
     * The target must be of the type the chosen branch casts to; a mismatch only surfaces as a
     * ClassCastException when run is called.
     */
    public DispatchRunnable(Object data, final int i) {
        this.caseIndex = i;
        this.target = data;
    }

    /**
     * Values 0 to 5 pick their own branch in run; any other value falls through to the
     * preference-writing code below the switch.
     */
    public final int caseIndex;

    /**
     * 某个 {@code DispatchRunnable} 持有数据或数据引用
     */
    public final Object target;

    @Override
    public final void run() {
        final int caseIndex = this.caseIndex;
        switch (caseIndex) {
          case 0: {
            PaymentHorizontalScroller.scrollToSavedPosition((PaymentHorizontalScroller) this.target);
            return;
          }
          case 1: {
            ReaderFragment fragment = (ReaderFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DefaultStateHelper stateHelper = fragment.stateHelper;
                // Shows the loading state before asking the view model to refresh. If the helper
                // was never set, the Kotlin uninitialized-property exception is thrown instead.
                if(stateHelper != null) {
               stateHelper.showLoading();
                   fragment.getViewModel().refresh();
                        return;
                }

              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            }
          case 2: {
            MissionAdsGroupItem.updateTopMargin((MissionAdsGroupItem) this.target);
            return;
          }
          case 3: {
            ((NotifierView)this.target).hideNow();
            return;
          }
          case 4: {
            com.facebook.appevents.cloudbridge.c_2.a(((GraphRequest)this.target));
            return;
          }
          case 5: {
            com.facebook.internal.q_2.g(((com.facebook.internal.q_2)this.target));
            return;
          }
        }
        // Reached for every index outside 0 to 5.
        final b0_2 target = (b0_2) this.target;
        // Holds the collection's monitor for both the join and the write, so other code
        // synchronizing on it cannot change it mid-join.
        synchronized (target.d) {
            SharedPreferences.Editor editor = target.a.edit();
            // Joins every entry, each followed by the separator
            StringBuilder builder = new StringBuilder();
            for (String entry : target.d) {
                builder.append(entry);
                builder.append(target.c);
            }
            // commit writes synchronously under key b. For example, entries "x" and "y" with
            // separator ";" store "x;y;", and an empty collection stores "".
            editor.putString(target.b, builder.toString()).commit();
        }
    }
}
