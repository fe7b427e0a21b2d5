package app.framework.common.ui.bookdetail.epoxy_models;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;
import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.web.ExternalWebFragment;
import encoding.EventEncoding;
import eventstore.LocalEventStore;
import messaging.MessagingSyncer;
import app.model.PurchaseDetail;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Pair;

/**
 * One object implements several callbacks. The method called decides how target is cast. actionId
 * is read only in onLoadMoreRequested.
 */
public final class MultiActionListener implements ViewPager2.g_2, NavigationBarView.c_2, BaseQuickAdapter.RequestLoadMoreListener, SingleOnSubscribe, Toolbar.f_2, LocalEventStore.Mapper, TaskContinuation, SuccessListener {
    public final int actionId;
    public final Object target;

    public MultiActionListener(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        EventEncoding eventEncoding = LocalEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);
        // Reads the cursor to its end: column 0 is the count and column 1 the string, each
        // recorded with MAX_RETRIES_REACHED. Returns null.
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvent(droppedCount, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final Object then(PendingTask task) {
        Objects.requireNonNull((com.google.firebase.crashlytics.internal.common.g0_2) this.target);
        // A failed task yields FALSE and no file is touched.
        if (!task.isSuccessful()) {
            task.getException();
            return Boolean.FALSE;
        }
        com.google.firebase.crashlytics.internal.common.x_2 report = (com.google.firebase.crashlytics.internal.common.x_2) task.getResult();
        report.c();
        File file = report.b();
        // TRUE is returned whether or not the delete succeeds.
        if (file.delete()) {
            file.getPath();
        } else {
            file.getPath();
        }
        return Boolean.TRUE;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException {
        String str;
        ProfileFragment profileFragment = (ProfileFragment) this.target;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // AdvertisingIdClient blocks and must not run on the main thread. Its declared exceptions
        // propagate out of subscribe.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(profileFragment.requireContext().getApplicationContext()).getId();
        if (id == null) {
            str = "";
        } else {
            str = id;
        }
        // Ids made only of '0', '_' and '-' are treated as unusable, as is an empty id.
        Pattern compile = Pattern.compile("^[0_\\-]+$");
        // Only a usable id is stored as advertising id and device id. The install id fallback is
        // not stored.
        if ((str.length() > 0) && !compile.matcher(str).matches()) {
            AnalyticsTracker.setAdvertisingId(str);
            RepositoryProvider.instance.setDeviceId(str);
        } else {
            str = AnalyticsTracker.getInstallId(profileFragment.requireContext().getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(str, "getInstallId(requireContext().applicationContext)");
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The signature covers the id, the constant and this exact timestamp. For id "abc" at
        // 1234, the input is "abc", the constant, then "1234", so the timestamp must travel with
        // the signature.
        String signature = com.bumptech.glide.f_2.m(str + "SIGNING_SALT_PLACEHOLDER" + currentTimeMillis);
        emitter.onSuccess(new Pair(Long.valueOf(currentTimeMillis), signature));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExternalWebFragment.onMenuItemClick((ExternalWebFragment) this.target, menuItem);
        // Always true, so every menu click counts as handled.
        return true;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        // actionId 2 loads more payment log rows. Any other id loads more comments.
        switch (this.actionId) {
            case 2:
                PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.target;
                int initialPage = PaymentLogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                List<PurchaseDetail> data = paymentLogFragment.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                // The offset is the number of rows already shown: 20 loaded rows request
                // loadMore(20).
                paymentLogFragment.getViewModel().loadMore(data.size());
                return;
            default:
                CommentsListDialog commentsListDialog = (CommentsListDialog) this.target;
                CommentsListDialog.Factory factory = CommentsListDialog.factory;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                commentsListDialog.getViewModel().loadMore();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        MessagingSyncer messagingSyncer = (MessagingSyncer) obj;
        // The sync starts only when the check on firebaseMessaging.g passes; otherwise the syncer
        // is left unstarted.
        if (firebaseMessaging.g.b()) {
            messagingSyncer.startSync();
        }
    }
}
