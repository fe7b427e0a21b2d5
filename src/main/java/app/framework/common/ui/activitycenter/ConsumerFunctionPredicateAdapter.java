/*
 * Adapts one Kotlin Function1 to RxJava's Consumer, Function and Predicate, so a single object can
 * serve as a subscriber callback, a mapper or a filter. accept switches over selectors 0 to 28
 * with a default, apply over most of them, and test only separates 4 from the rest. In every
 * branch the stored function is null-checked and called with the value unchanged. accept drops the
 * result, apply returns it, and test casts it to Boolean. The selector is fixed at construction
 * and no field changes afterwards.
 */
package app.framework.common.ui.activitycenter;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.main.MainActivity;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.reader.end.EndFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * The same pattern as ConsumerFunctionAdapter, but it also implements Predicate. All three
 * methods delegate to one Function1, and the selector only changes which static fields are read
 * first.
 */
public final class ConsumerFunctionPredicateAdapter implements Consumer, Function, Predicate {
    /**
     * Fixed by the creator. Values outside the listed cases, including negatives, take each
     * method's default branch.
     */
    public final int selector;
    /**
     * May be null at construction, because the null check in each branch throws only when a method
     * is first called.
     */
    public final Function1 function;

    /**
     * Nothing is validated here: the function is stored and the selector is accepted as is.
     */
    public ConsumerFunctionPredicateAdapter(Function1 function1, int selector) {
        this.selector = selector;
        this.function = function1;
    }

    /**
     * Each branch ends by calling the function and returning, and its result, if any, is thrown
     * away.
     */
    @Override
    public void accept(Object value) {
        switch (this.selector) {
            case 0: {
                Function1 function1 = this.function;
                // The check throws when the stored function is null, before any call is attempted.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 1: {
                Function1 function1 = this.function;
                // Reading Companion makes the JVM initialize BookDetailFragment if needed.
                // Selectors 1 and 2 do the same and differ in nothing.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 2: {
                Function1 function1 = this.function;
                // Same companion read as selector 1.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 3: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Selector 4 reads no static field in accept, and its only distinct branch is the one
            // in test.
            case 4: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 5: {
                Function1 function1 = this.function;
                // BookIndexFragment's companion is read first, and the value still goes to the
                // function untouched.
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 6: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 7: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 8: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 9: {
                Function1 function1 = this.function;
                // Reading ChapterDownloadManageFragment.Companion can run that class's static
                // initializer the first time this branch is taken.
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 10: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 11: {
                Function1 function1 = this.function;
                // SubmitFeedBackFragment.Companion is read before the call for selector 11.
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 12: {
                Function1 function1 = this.function;
                // GiftWallFragment's companion is touched first for selector 12.
                GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 13: {
                Function1 function1 = this.function;
                // HistoryFragment exposes this companion under the lowercase name companion.
                HistoryFragment.Companion companion = HistoryFragment.companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 14: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 15: {
                Function1 function1 = this.function;
                // TagBookListFragment's companion is read for selector 15, and the value passes on
                // unchanged.
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 16: {
                Function1 function1 = this.function;
                // Selectors 16 and 17 both read LibraryFragment.INITIAL_INDEX, so accept handles
                // them the same way.
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 17: {
                Function1 function1 = this.function;
                // Same read as selector 16, so the two selectors cannot be told apart in accept.
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 18: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 19: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 20: {
                Function1 function1 = this.function;
                // MainActivity.Navigator is read as a value of its own nested type before the
                // call.
                MainActivity.Navigator navigator = MainActivity.Navigator;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 21: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 22: {
                Function1 function1 = this.function;
                // The int read from MineFragment.defaultMode stays local, and the function is
                // given value, not the mode.
                int defaultMode = MineFragment.defaultMode;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Selectors 23 and 24 read no static field in accept.
            case 23: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 24: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 25: {
                Function1 function1 = this.function;
                // PaymentLogFragment.INITIAL_PAGE is read the same way for selector 25.
                int initialPage = PaymentLogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Selectors 26 and 27 read nothing first and share the plain pattern of the default.
            case 26: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 27: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 28: {
                Function1 function1 = this.function;
                // EndFragment's companion is the last explicit case, so selector 29 and any larger
                // value fall to the default below.
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            default: {
                // The default reads no static field and just null-checks and calls the function.
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                // As in every other branch, the return ends accept right after the call, so no
                // code runs after the function.
                return;
            }
        }
    }

    /**
     * Returns whatever the function produces with no cast, so the result type is set entirely by
     * the wrapped function.
     */
    @Override
    public Object apply(Object value) {
        // No case exists for 4 or 17, so they fall through to the default, which returns the same
        // result as every listed case.
        switch (this.selector) {
            case 0: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // For a function that turns a string into its length, apply on "abc" returns 3
                // under any selector.
                return function1.invoke(value);
            }
            case 1: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 2: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 3: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            // Numbering in apply jumps from 3 to 5, and case 5 returns the function's result
            // directly like the others.
            case 5: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 6: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 7: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 8: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 9: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 10: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 11: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 12: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 13: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 14: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 15: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 16: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            // Selector 17 is skipped between 16 and 18 and is handled by the default branch.
            case 18: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 19: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 20: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 21: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 22: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 23: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            case 24: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            // Selector 25 is the last explicit case in apply, so 26 to 28 have accept cases but no
            // apply case.
            case 25: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
            // Every selector not listed above lands here, including 4, 17, 26 to 28 and anything
            // outside 0 to 28.
            default: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(value);
            }
        }
    }

    /**
     * The function's result becomes the predicate's answer for the value.
     */
    @Override
    public boolean test(Object value) {
        // Selector 4 has its own branch, but it matches the default, so the answer does not depend
        // on the selector.
        switch (this.selector) {
            case 4: {
                Function1 function1 = this.function;
                // The same null check as in accept and apply runs first, so a null function fails
                // here too.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The cast assumes the function returns a Boolean. Any other type throws
                // ClassCastException, and null throws NullPointerException when unboxed to
                // boolean.
                return (Boolean) function1.invoke(value);
            }
            default: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // For example, a function that tells whether an Integer is above 10 gives true for
                // 12 and false for 7.
                return (Boolean) function1.invoke(value);
            }
        }
    }
}
