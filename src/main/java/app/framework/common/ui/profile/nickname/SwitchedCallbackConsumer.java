/*
 * Lets one RxJava Consumer class serve many subscriptions: each instance holds a Kotlin function
 * and a case number, and accept runs the function on the received value. The case number picks
 * which switch branch runs, but every branch passes the value unchanged to the same stored
 * function and returns nothing. So the number changes only which static member is read on the way.
 * Callers choose the number when constructing, and instances share no state.
 */
package app.framework.common.ui.profile.nickname;

import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SwitchedCallbackConsumer implements Consumer {
    /**
     * Case selector fixed at construction; 0 to 16 have their own branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Function that receives every accepted value; its result is ignored.
     */
    public final Function1 callback;

    /**
     * The function comes first and the case number second, the reverse of the field order.
     */
    public SwitchedCallbackConsumer(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    // Every case forwards the value to the wrapped callback.
    @Override
    public final void accept(Object obj) {
        // Example: an instance built with index 9 reads ChangeEmailFragment.initialState, checks
        // the callback and invokes it with obj. One built with index 40 matches no case and takes
        // the default branch, which invokes it the same way.
        switch (index) {
            case 0: {
                Function1 callback = this.callback;
                // Cases 0, 4, 7, 9 and 11 first read a static member of a fragment class into a
                // local; the remaining cases only check and invoke.
                int initialState = NickNameFragment.initialState;
                // Each branch checks the callback for null before invoking it, so a null function
                // throws on the first value rather than at construction.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Every branch returns right after the call, so no case falls through into the
                // next one, and the function runs once per value.
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = this.callback;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = this.callback;
                int initialState = ChangeEmailFragment.initialState;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.callback;
                int initialValue = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Reached for any index outside 0 to 16; it behaves exactly like the numbered cases
            // that read no static member.
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Any exception thrown by the callback propagates out of accept to the caller.
                callback.invoke(obj);
                return;
            }
        }
    }
}
