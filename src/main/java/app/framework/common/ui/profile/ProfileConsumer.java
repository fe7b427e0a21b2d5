/*
 * Routes an accepted RxJava value by the id fixed at construction. Ids 0 to 28 cast target to
 * Function1, check it with Intrinsics.checkNotNullParameter and call invoke with the value; some
 * first read a static member of a screen class into a local. Any other id treats target as a
 * ProfileFragment. It presses back on the host activity if there is one, then starts LoginActivity
 * through its Launcher, ignoring the accepted value.
 */
package app.framework.common.ui.profile;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.web.WebReportDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ProfileConsumer implements io.reactivex.functions.Consumer {

    /**
     * Chosen on every accept. Ids below 0 or above 28 take the ProfileFragment path, not a
     * function call.
     */
    public final int id;

    /**
     * Its runtime type must match the id: a Function1 for 0 to 28, a ProfileFragment for anything
     * else. Otherwise the cast in accept throws ClassCastException before anything runs.
     */
    public final Object target;

    /**
     * Both arguments are stored unchecked. A null target passes the cast and is stopped by
     * checkNotNullParameter in accept, which throws before invoke or the back press.
     */
    public ProfileConsumer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Example: new ProfileConsumer(f, 10).accept(v) casts f to Function1, loads
        // SearchActivity.navigator, checks f and calls f.invoke(v). new ProfileConsumer(fragment,
        // 30).accept(v) ignores v, presses back and opens login.
        switch (this.id) {
            case 0:
                // Cases 0 to 28 differ only in which static member, if any, is read before the
                // call. The value reaches invoke unchanged and the result is dropped.
                Function1 function1 = (Function1) this.target;
                // checkNotNullParameter throws when function1 is null, so invoke is never reached
                // on a null receiver; "$tmp0" is only the name shown in that error.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.target;
                int i2 = BatchSubscribeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) this.target;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) this.target;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) this.target;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) this.target;
                RewardsFragment.Companion rewardsCompanion = RewardsFragment.Companion;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) this.target;
                SearchActivity.navigator launcher = SearchActivity.navigator;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) this.target;
                SearchResultFragment.Companion companion4 = SearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) this.target;
                int i4 = AccountSettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) this.target;
                BindEmailOrForgotPwdFragment.Companion companion5 = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = (Function1) this.target;
                int i5 = ChangeEmailFragment.defaultValue;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = (Function1) this.target;
                int i6 = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = (Function1) this.target;
                BatchSubscribeLogFragment.Companion companion6 = BatchSubscribeLogFragment.Companion;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = (Function1) this.target;
                WebReportDialog.Companion companion7 = WebReportDialog.Companion;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion8 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // getActivity returns null when the fragment has no host. In that case back is
                // skipped but login still starts.
                ComponentActivity activity = profileFragment.getActivity();
                if (activity != null) {
                    // Back is handled by the activity before the login screen is launched below.
                    activity.onBackPressed();
                }
                LoginActivity.Launcher launcher2 = LoginActivity.Launcher;
                // requireContext throws IllegalStateException when the fragment has no context. So
                // this branch needs an attached fragment even though the back press above
                // tolerates a missing activity.
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Login starts whether or not back was pressed.
                launcher2.start(requireContext);
                return;
        }
    }
}
