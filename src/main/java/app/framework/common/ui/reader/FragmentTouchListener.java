/*
 * Touch listener shared by two fragments, with type choosing which. Type 0 treats the owner as a
 * ReaderFragment and runs its idle timer; any other value treats it as a SearchHintFragment and
 * refreshes the search activity. onTouch returns false on every path, so the event is never
 * consumed and the view's own touch handling still runs.
 */
package app.framework.common.ui.reader;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.framework.common.BaseFragment;

import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int type;
    public final BaseFragment fragment;

    public FragmentTouchListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // Type 0 must be paired with a ReaderFragment; any other fragment fails this cast
                // with ClassCastException.
                ReaderFragment readerFragment = (ReaderFragment) this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                int action = motionEvent.getAction();
                // Action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 ACTION_UP, 3
                // ACTION_CANCEL. Moves and any other actions change nothing.
                if (action != 0) {
                    // Re-post the delayed task five minutes after the touch ends or is cancelled.
                    if (action == 1 || action == 3) {
                        readerFragment.idleHandler.postDelayed(readerFragment.idleRunnable, 300000L);
                        break;
                    }
                } else {
                    // A new touch removes every pending callback and message on idleHandler, not
                    // just idleRunnable, so the countdown restarts only when the touch is
                    // released.
                    readerFragment.idleHandler.removeCallbacksAndMessages(null);
                    break;
                }
                break;
            default:
                // Any type other than 0 must be paired with a SearchHintFragment, or this cast
                // fails.
                SearchHintFragment searchHintFragment = (SearchHintFragment) this.fragment;
                SearchHintFragment.Companion companion2 = SearchHintFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
                // Only ACTION_UP triggers the refresh; down, move and cancel are ignored.
                if (motionEvent.getAction() == 1) {
                    FragmentActivity activity = searchHintFragment.requireActivity();
                    // requireActivity throws instead of returning null, so in practice the
                    // instanceof test is what skips hosts other than SearchActivity.
                    if (activity != null && (activity instanceof SearchActivity)) {
                        ((SearchActivity) activity).refreshSearchState();
                        break;
                    }
                }
                break;
        }
        return false;
    }
}
