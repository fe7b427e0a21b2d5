/*
 * Bundles three unrelated callbacks in one class, and each one casts the stored target to the
 * screen type it serves. As a SingleOnSubscribe, it reads the device advertising ID for a
 * ProfileFragment. When that ID is missing, empty, or made only of zeros, underscores and hyphens,
 * it falls back to the analytics install ID. It then emits the current time paired with an MD5
 * signature. As a toolbar menu listener it forwards clicks to ExternalWebFragment, and as a
 * load-more listener it picks PaymentLogFragment or CommentsListDialog by actionId, which no other
 * method reads.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsTracker;
import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.web.ExternalWebFragment;
import app.model.PurchaseDetail;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;

public final class MultiActionListener implements BaseQuickAdapter.RequestLoadMoreListener, SingleOnSubscribe, Toolbar.OnMenuItemClickListener {
    /**
     * Selects the branch in onLoadMoreRequested: 2 means PaymentLogFragment, and any other value
     * means CommentsListDialog.
     */
    public final int actionId;
    /**
     * The screen the callbacks act on; its runtime type must match the method being called, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public MultiActionListener(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException {
        String str;
        ProfileFragment profileFragment = (ProfileFragment) this.target;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // This Play Services call blocks, so the Single has to be subscribed off the main thread;
        // its checked exceptions propagate out of subscribe to the emitter's caller.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(profileFragment.requireContext().getApplicationContext()).getId();
        // A null ID becomes an empty string, so the length check below sends it to the install-ID
        // fallback.
        if (id == null) {
            str = "";
        } else {
            str = id;
        }
        Pattern compile = Pattern.compile("^[0_\\-]+$");
        // Only a non-empty ID with some character other than 0, _ or - is stored as both the
        // advertising ID and the repository device ID; otherwise the install ID is signed and
        // neither store is updated.
        if ((str.length() > 0) && !compile.matcher(str).matches()) {
            AnalyticsTracker.setAdvertisingId(str);
            RepositoryProvider.INSTANCE.setDeviceId(str);
        } else {
            str = AnalyticsTracker.getInstallId(profileFragment.requireContext().getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(str, "getInstallId(requireContext().applicationContext)");
        }
        // One timestamp feeds both the hash input and the emitted Pair, so the signature and the
        // time it was computed for always travel together.
        long currentTimeMillis = System.currentTimeMillis();
        String signature = com.elritix.compontent.jsbridge.offline.util.FileUtils.md5(str + "SIGNING_SALT_PLACEHOLDER" + currentTimeMillis);
        emitter.onSuccess(new Pair(Long.valueOf(currentTimeMillis), signature));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExternalWebFragment.onMenuItemClick((ExternalWebFragment) this.target, menuItem);
        // Returns true for every item, so the click counts as handled whatever
        // ExternalWebFragment.onMenuItemClick does with it.
        return true;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        switch (this.actionId) {
            case 2:
                PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.target;
                int initialPage = PaymentLogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                List<Object> data = paymentLogFragment.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                // Passes the number of rows already in the adapter as the next offset; with 20
                // payment rows loaded, the request receives 20.
                paymentLogFragment.getViewModel().requestPaymentList(data.size());
                return;
            default:
                CommentsListDialog commentsListDialog = (CommentsListDialog) this.target;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                // Comment paging passes no offset from here; getAllComments is called the same way
                // on every load-more request.
                commentsListDialog.getMViewModel().getAllComments();
                return;
        }
    }
}
