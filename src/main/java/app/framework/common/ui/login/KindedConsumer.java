package app.framework.common.ui.login;

import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;

import cd.g_2;
import cd.k_2;

import com.airbnb.epoxy.l0_2;

import pd.l_2;

/**
 * Wraps one function behind a fixed kind; every kind passes the value straight to that function,
 * so kind only selects the branch.
 */
public final class KindedConsumer implements g_2, k_2 {
    public final int kind;
    public final l_2 function;

    /**
     * The argument order is function, then kind. Kind is final, so the branch taken never changes
     * after construction.
     */
    public KindedConsumer(l_2 function1, int i4) {
        this.kind = i4;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 to 28 have their own cases. Any other value, including negatives, runs the
        // default branch, which also forwards the value unchanged.
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                l0_2.j(function1, "$tmp0");
                // The function's return value is discarded here.
                function1.invoke(obj);
                return;
            case 1:
                l_2 function12 = this.function;
                int i4 = LoginEmailFragment.DEFAULT_INT;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                l_2 function13 = this.function;
                l0_2.j(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                l_2 function14 = this.function;
                int i5 = MineFragment.defaultMode;
                l0_2.j(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                l_2 function15 = this.function;
                int i6 = MineFragment.defaultMode;
                l0_2.j(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                l_2 function16 = this.function;
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                l0_2.j(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                l_2 function17 = this.function;
                l0_2.j(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                l_2 function18 = this.function;
                l0_2.j(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                l_2 function19 = this.function;
                l0_2.j(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                l_2 function110 = this.function;
                l0_2.j(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                l_2 function111 = this.function;
                l0_2.j(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                l_2 function112 = this.function;
                l0_2.j(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                l_2 function113 = this.function;
                l0_2.j(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                l_2 function114 = this.function;
                ReaderFragment.Companion companion2 = ReaderFragment.companion;
                l0_2.j(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                l_2 function115 = this.function;
                ReaderFragment.Companion companion3 = ReaderFragment.companion;
                l0_2.j(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                l_2 function116 = this.function;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                l0_2.j(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                l_2 function117 = this.function;
                CommentsListDialog.Factory factory2 = CommentsListDialog.factory;
                l0_2.j(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                l_2 function118 = this.function;
                l0_2.j(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                l_2 function119 = this.function;
                ReadingPreferenceFragment.Companion companion4 = ReadingPreferenceFragment.Companion;
                l0_2.j(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                l_2 function120 = this.function;
                l0_2.j(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                l_2 function121 = this.function;
                SearchResultFragment.Companion companion5 = SearchResultFragment.Companion;
                l0_2.j(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                l_2 function122 = this.function;
                l0_2.j(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                l_2 function123 = this.function;
                int i7 = SettingsFragment.NO_REQUEST_CODE2;
                l0_2.j(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                l_2 function124 = this.function;
                BindEmailOrForgotPwdFragment.Companion companion6 = BindEmailOrForgotPwdFragment.companion;
                l0_2.j(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                l_2 function125 = this.function;
                l0_2.j(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                l_2 function126 = this.function;
                int i8 = ChangeEmailFragment.countdownSeconds;
                l0_2.j(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                l_2 function127 = this.function;
                l0_2.j(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                l_2 function128 = this.function;
                int i9 = ResetPwdFragment.INITIAL_VALUE;
                l0_2.j(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                l_2 function129 = this.function;
                l0_2.j(function129, "$tmp0");
                function129.invoke(obj);
                return;
            default:
                l_2 function130 = this.function;
                int i10 = SubscribeRecordFragment.INITIAL_PAGE;
                l0_2.j(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    /**
     * Both branches call the function and treat its result as the predicate answer. Kind 0 and
     * every other kind behave the same.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                l0_2.j(function1, "$tmp0");
                // The function must return a Boolean. A null result throws NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                l_2 function12 = this.function;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                l0_2.j(function12, "$tmp0");
                return ((Boolean) function12.invoke(obj)).booleanValue();
        }
    }
}
