package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackLableAdapter;
import app.framework.common.ui.library.RecommendDialogViewModel;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.elritix.data.CoreStore;

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.app.analytics.SensorsAnalytics;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.platform_api.PlatformAnalytics;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONObject;

import elritix.io.component.widget.FlowLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * One class serves many unrelated callbacks. Each method casts target to the type that callback
 * needs, so a dispatcher built with another target throws ClassCastException when that callback
 * fires.
 */
public final class CallbackDispatcher implements FolderTextView.FolderTextViewListener, BaseQuickAdapter.OnItemClickListener, SingleOnSubscribe, Toolbar.OnMenuItemClickListener, FlowLayout.FlowLayoutListener, Continuation, SensorsDataDynamicSuperProperties, ChapterItem.PageBitmapCallback {
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public final void onFoldChanged(boolean selected) {
        ((ImageView) target).setSelected(selected);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        BookPageView2 this$0 = (BookPageView2) target;
        // Chapter, page and mode are read when the bitmap arrives, not when it was requested.
        this$0.pageRenderer.render(this$0.currentChapter, bitmap, this$0.currentPage, this$0.pageMode);
    }

    @Override
    public final void onChildClick(View anchor, View clickedView, int position) {
        SearchFilterLayout.onSortClick((SearchFilterLayout) target, clickedView);
    }

    @Override
    public final JSONObject getDynamicSuperProperties() {
        // target must be a Context here.
        Context $context = (Context) target;
        SensorsAnalytics analytics = SensorsAnalytics.INSTANCE;
        Intrinsics.checkNotNullParameter($context, "$context");

        // If anything fails while building, the error is printed and null is returned, never a
        // partial object.
        JSONObject result = null;

        try {
            JSONObject properties = new JSONObject();
            properties.put("$app_name", $context.getString(R.string.sensor_app_name));
            CoreStore store = RepositoryProvider.store;
            // The store must be set before the first event asks for these properties.
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            properties.put("is_vip", store.isVip);
            // Any store status above 0 counts as logged in.
            properties.put("is_login", RepositoryProvider.INSTANCE.getStoreStatus() > 0);
            RepositoryProvider instance = RepositoryProvider.INSTANCE;
            properties.put("app_language", RepositoryProvider.INSTANCE.getLanguageTag());
            properties.put("market", "google");
            properties.put("channel_fc", "1");
            result = properties;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubmitFeedBackFragment this$0 = (SubmitFeedBackFragment) target;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SubmitFeedBackLableAdapter labelAdapter = this$0.getMLabelAdapter();
        // The selection is set before notifyDataSetChanged so the redraw shows the new label.
        labelAdapter.setSelectedPosition(position);
        labelAdapter.notifyDataSetChanged();
        // feedType is one-based: position 0 gives type 1.
        this$0.setFeedType(position + 1);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LoginFragment this$0 = (LoginFragment) target;
        int defaultIndex = LoginFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Other items are only tracked. Every item is reported as handled because the method
        // always returns true.
        if (item.getItemId() == R.id.login_skip) {
            this$0.requireActivity().getSupportFragmentManager().popBackStack();

            AppEventsLogger fbLogger = AnalyticsRegistry.fbLogger;
            if (fbLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");

                throw null;
            }

            fbLogger.logEvent("mine_login_skip", (Bundle) null);
            PlatformAnalytics analytics = AnalyticsRegistry.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");

                throw null;
            }

            analytics.mineLoginSkip();
        }

        SensorsDataAutoTrackHelper.trackMenuItem(item);

        return true;
    }

    /**
     * Keys are checked in order: registration_id, then unregistered, then error. An error of "RST"
     * becomes INSTANCE_ID_RESET and any other error is thrown with its own text. A null bundle, or
     * one with none of these keys, gives SERVICE_NOT_AVAILABLE.
     */
    @Override
    public final Object then(Task task) {
        try {
            Object this$0 = target;
            Objects.requireNonNull(this$0);

            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            String value = bundle.getString("registration_id");
            if (value != null) {
                return value;
            }

            value = bundle.getString("unregistered");
            if (value != null) {
                return value;
            }

            value = bundle.getString("error");
            if ("RST".equals(value)) {
                throw new IOException("INSTANCE_ID_RESET");
            }

            if (value != null) {
                throw new IOException(value);
            }

            bundle.toString();
            new Throwable();
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Rethrows unchanged, so the IOExceptions above leave this method even though it
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        RecommendDialogViewModel this$0 = (RecommendDialogViewModel) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Emits the view model's books as they are at subscription time.
        emitter.onSuccess(this$0.getBooks());
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
