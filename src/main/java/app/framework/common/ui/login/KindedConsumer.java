/*
 * Adapts one Kotlin function so it can be handed to RxJava either as a Consumer, through accept,
 * or as a Predicate, through test. The kind tag picks a switch branch, but every branch of accept
 * does the same thing: it checks that the stored function is not null and invokes it with the
 * item, dropping whatever it returns. Both branches of test invoke the same function and unbox its
 * result as the filter decision. Nothing is cached between calls; each item reaches the function
 * directly.
 */
package app.framework.common.ui.login;

import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Both interfaces use the same function field. An instance used as a Predicate must wrap a
 * function that returns a Boolean, while one used only as a Consumer may return anything.
 */
public final class KindedConsumer implements Consumer, Predicate {
    /**
     * Branch selector, set once at construction. accept has branches 0 to 28 plus a default, and
     * test has 0 plus a default. Any int is accepted: values outside those ranges take the
     * default, which runs the same call.
     */
    public final int kind;
    /**
     * The wrapped function. It is not checked here, so a null is only caught at the first accept
     * or test, when checkNotNullParameter rejects it with an exception.
     */
    public final Function1 function;

    /**
     * Takes the function first and the kind second; e.g. new KindedConsumer(f, 3) forwards every
     * item to f through branch 3.
     */
    public KindedConsumer(Function1 function1, int i4) {
        this.kind = i4;
        this.function = function1;
    }

    /**
     * Runs once per item delivered to this consumer. The function's return value is ignored, and
     * any exception it throws propagates to the caller.
     */
    @Override
    public void accept(Object obj) {
        // The kind changes only which branch runs, not the outcome: every branch below ends in the
        // same invoke on the same function.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                // A null function is reported under the name "$tmp0" before the call rather than
                // failing inside invoke.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The item is passed as is, null included, since accept does not inspect it.
                function1.invoke(obj);
                return;
            // Kinds 1 to 12 repeat the kind 0 call.
            case 1:
                Function1 function12 = this.function;
                int i4 = LoginEmailFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.function;
                int i5 = MineFragment.defaultMode;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                int i6 = MineFragment.defaultMode;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.function;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.function;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.function;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            // Kinds 13 to 28 follow the same pattern. Reading another class's companion or
            // constant beforehand does not change which function runs or what it receives.
            case 13:
                Function1 function114 = this.function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.function;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.function;
                CommentsListDialog.Companion factory = CommentsListDialog.Companion;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.function;
                CommentsListDialog.Companion factory2 = CommentsListDialog.Companion;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.function;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.function;
                ReadingPreferenceFragment.Companion companion4 = ReadingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.function;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.function;
                SearchResultFragment.Companion companion5 = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.function;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.function;
                int i7 = SettingsFragment.NO_REQUEST_CODE2;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = this.function;
                BindEmailOrForgotPwdFragment.Companion companion6 = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.function;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.function;
                int i8 = ChangeEmailFragment.countdownSeconds;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.function;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.function;
                int i9 = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.function;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Reached for any unlisted kind, negative values included, and behaves like the listed
            // branches.
            default:
                Function1 function130 = this.function;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    /**
     * Lets a filter use the same function: test returns whatever Boolean the function gives for
     * the item.
     */
    @Override
    public boolean test(Object obj) {
        // Kind 0 and every other kind give the same result here.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The result must be a Boolean. A null return fails when unboxed and any other
                // type fails the cast; both throw out of test.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                Function1 function12 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                // Same unboxing rule as kind 0; e.g. a function returning false makes test return
                // false.
                return ((Boolean) function12.invoke(obj)).booleanValue();
        }
    }
}
