/*
 * Maps any Throwable to a Pair holding the current time in milliseconds and a string from
 * FileUtils.md5 over an app id, a fixed salt and that same time. The error itself is only
 * null-checked.
 */
package app.framework.common.ui.profile;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import analytics.AnalyticsTracker;

import com.elritix.compontent.jsbridge.offline.util.FileUtils;

public final class TimestampSignFunction implements io.reactivex.functions.Function<Throwable, Pair<Long, String>> {

    public final ProfileFragment fragment;

    public TimestampSignFunction(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final Pair<Long, String> apply(Throwable obj) {
        ProfileFragment profileFragment = this.fragment;
        Throwable th = (Throwable) obj;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Intrinsics.checkNotNullParameter(th, "it");
        // requireContext throws when the fragment is not attached, so apply must run while the
        // fragment has a context.
        String a2 = AnalyticsTracker.getId(profileFragment.requireContext().getApplicationContext());
        // One currentTimeMillis reading feeds both the pair and the hashed text, so they always
        // agree. For example, id "x" at time 1000 hashes "x", then the salt, then "1000", and
        // returns 1000 with that result.
        long currentTimeMillis = System.currentTimeMillis();
        // Pairs the current timestamp with its hashed signature
        return new Pair<>(Long.valueOf(currentTimeMillis), FileUtils.md5(a2 + "YOUR_SIGN_SALT" + currentTimeMillis));
    }
}
