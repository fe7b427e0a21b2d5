/*
 * Forwards each value given to accept to one wrapped Function1, with the switch branch picked by
 * the id fixed at construction. Every branch, including the default for any id outside 0 to 28,
 * follows the same steps. It may read a static member of some UI class into a local, then passes
 * the function and the text "$tmp0" to l0_2.j, then calls invoke with the accepted value. The
 * result of invoke is dropped, and anything invoke throws leaves accept unchanged. Both fields are
 * final, so one instance keeps one branch and one target for its whole life.
 */
package app.framework.common.ui.payment.premium;

import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.splash.SplashFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;

import cd.ValueConsumer;

import com.airbnb.epoxy.l0_2;

import pd.Function1;

public final class Function1Consumer implements ValueConsumer {

    /**
     * Read on every accept to pick the branch. Ids 0 to 28 match their own case, while negatives
     * and anything above 28 fall to default, which reads WebReportDialog.Companion before the same
     * call.
     */
    public final int id;

    /**
     * Target of every branch. invoke receives the accepted value exactly as given, with no cast or
     * conversion, so the argument type is the caller's concern.
     */
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        // Example: with id 5, accept(x) loads RankingFragment.Companion into a local, runs
        // l0_2.j(function, "$tmp0"), then calls function.invoke(x) and returns. With id 42, the
        // default branch does the same after loading WebReportDialog.Companion instead.
        switch (this.id) {
            case 0:
                Function1 function1 = this.function;
                // Case 0 reads PremiumListFragment.INITIAL_PAGE before the call, but that value is
                // not passed on, so the function sees only obj.
                int i = PremiumListFragment.INITIAL_PAGE;
                // In each branch l0_2.j runs before invoke, so whatever it does with the function
                // happens before any call on it.
                l0_2.j(function1, "$tmp0");
                // The return value of invoke is discarded, and the return right after keeps any
                // branch from falling through into the next case.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                l0_2.j(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.function;
                l0_2.j(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                l0_2.j(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.function;
                RankingFragment.Companion companion2 = RankingFragment.Companion;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.function;
                l0_2.j(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.function;
                l0_2.j(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.function;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                l0_2.j(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.function;
                ReaderFragment.Companion companion4 = ReaderFragment.Companion;
                l0_2.j(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.function;
                int i2 = SubscribeDialog.INITIAL_STATE;
                l0_2.j(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.function;
                CommentsListDialog.Factory factory = CommentsListDialog.Factory;
                l0_2.j(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.function;
                l0_2.j(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.function;
                EndFragment.Companion companion5 = EndFragment.Companion;
                l0_2.j(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.function;
                l0_2.j(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.function;
                l0_2.j(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.function;
                l0_2.j(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.function;
                int i3 = RewardsFragment.DEFAULT_ID;
                l0_2.j(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.function;
                SearchActivity.Launcher launcher = SearchActivity.Companion;
                l0_2.j(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.function;
                l0_2.j(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.function;
                l0_2.j(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.function;
                int i4 = SettingsFragment.NO_REQUEST_CODE2;
                l0_2.j(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.function;
                l0_2.j(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = this.function;
                BindEmailOrForgotPwdFragment.Companion companion6 = BindEmailOrForgotPwdFragment.Companion;
                l0_2.j(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.function;
                l0_2.j(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.function;
                int i5 = ResetPwdFragment.INITIAL_VALUE;
                l0_2.j(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.function;
                l0_2.j(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.function;
                SplashFragment.Companion companion7 = SplashFragment.Companion;
                l0_2.j(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.function;
                int i6 = WalletFragment.initialBalance;
                l0_2.j(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Because default catches every id not listed, no id makes accept throw before the
            // function is reached.
            default:
                Function1 function130 = this.function;
                WebReportDialog.Companion companion8 = WebReportDialog.Companion;
                l0_2.j(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    /**
     * Parameters come in the order (function, id), the reverse of the field order. Neither is
     * checked here, so a null function is first met inside accept, when l0_2.j receives it.
     */
    public Function1Consumer(Function1 function1, int i2) {
        this.id = i2;
        this.function = function1;
    }
}
