/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface, so a lambda can be
 * passed wherever a Consumer is expected. The constructor stores the function and an int mode.
 * accept switches on the mode, checks that the stored function is non-null, invokes it with the
 * incoming item and discards its return value. Both fields are final and set once, so an instance
 * keeps the same function and mode for its whole life and can serve many emissions. An unchecked
 * exception thrown by the function is not caught here and leaves accept to its caller.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Wraps a function for use as a consumer; mode tells the call sites apart.
public final class BookDetailConsumerAdapter implements Consumer {
    /**
     * Selects a branch in accept. Values 0 to 28 have their own case, and every other int,
     * including negatives, goes to default. All branches end with the same check and invoke, so
     * changing the mode does not change what happens to obj.
     */
    public final int mode;
    /**
     * The wrapped function, fixed by the constructor, so every call to accept uses the same one.
     * Its return value is never used here, so a function returning Unit and one returning a value
     * behave alike.
     */
    public final Function1 function;

    /**
     * Every branch passes the function and "$tmp0" to checkNotNullParameter, then invokes it with obj and drops
     * the result. The observable effect is the same whatever the mode; only the static field read
     * beforehand differs.
     */
    @Override
    public final void accept(Object obj) {
        // Each case ends in return, so control never falls through into the next case; a new case
        // written without its return would also run the following branch and invoke the function
        // twice.
        switch (this.mode) {
            case 0: {
                Function1 target = this.function;
                // Reading Companion initializes BookDetailFragment if that class has not been
                // initialized yet, so its static setup runs before the function on the first call
                // through this branch.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                // checkNotNullParameter runs before invoke in every branch, so an exception from it means the
                // function never sees obj.
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // obj is handed on unchanged and is not null-checked here, so a null passed to
                // accept reaches the function as null.
                target.invoke(obj);
                return;
            }
            case 1: {
                Function1 target = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 2: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 3: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 4: {
                Function1 target = this.function;
                // CommentDialogFragment.Companion is read first, which initializes that class on
                // first use; otherwise the steps are the same as in cases 0 and 1.
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 5: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 6: {
                Function1 target = this.function;
                // As in the other Companion-reading cases, the only extra effect is the first-use
                // initialization of the named class, here BookIndexFragment.
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 7: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 8: {
                Function1 target = this.function;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 9: {
                Function1 target = this.function;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 10: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 11: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 12: {
                Function1 target = this.function;
                GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 13: {
                Function1 target = this.function;
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 14: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 15: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 16: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 17: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 18: {
                Function1 target = this.function;
                SubRecommendFragment.Companion companion = SubRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 19: {
                Function1 target = this.function;
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 20: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Cases 21 and 22 read the same LibraryFragment field and then do the same check and
            // invoke, so for a given function the two modes act the same.
            case 21: {
                Function1 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 22: {
                Function1 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 23: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 24: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 25: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 26: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 27: {
                Function1 target = this.function;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Case 28 and default read the same MineFragment field, so mode 28 and an unlisted
            // mode such as 29 or -1 go through the same steps.
            case 28: {
                Function1 target = this.function;
                int defaultMode = MineFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Reached by any mode outside 0 to 28. An unexpected mode is therefore handled
            // silently, and the function still runs.
            default: {
                Function1 target = this.function;
                int defaultMode = MineFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(obj);
                return;
            }
        }
    }

    /**
     * Function first, then mode. The mode is not range-checked, so unknown values take the default
     * branch instead of failing. A null function is stored as given and reaches checkNotNullParameter only when
     * accept runs.
     */
    public BookDetailConsumerAdapter(Function1 function, int i) {
        // Because both fields are final, Java's final-field rules make them visible as set here to
        // any thread that later receives the instance, which matters when accept runs on another
        // scheduler thread.
        this.mode = i;
        this.function = function;
    }
}
