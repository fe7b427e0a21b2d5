/*
 * One object that answers seven callback interfaces for unrelated screens. Six of the callbacks
 * cast the shared target to the one type they need, so an instance is usable only for the callback
 * matching what it was built with; any other call fails with ClassCastException. The task
 * continuation only requires target to be non-null. The callbacks cover a fold toggle, a reader
 * page bitmap, a sort row click, a feedback label pick, a login toolbar menu, a task result and a
 * single source.
 */
package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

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

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;
import group.deny.app.reader.CoverItem;
import group.deny.platform_api.PlatformAnalytics;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;


import elritix.io.component.widget.FlowLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CallbackDispatcher implements FolderTextView.FolderTextViewListener, BaseQuickAdapter.OnItemClickListener, SingleOnSubscribe, Toolbar.OnMenuItemClickListener, FlowLayout.FlowLayoutListener, Continuation, ChapterItem.PageBitmapCallback {
    /**
     * Receiver shared by every callback; its runtime type decides which callback can run without a
     * cast failure.
     */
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
        // The cover page of a chapter: the book's cover when the view has one, else only the
        // background. The cover and painter are read when the bitmap arrives.
        CoverItem cover = this$0.coverItem;
        if (cover != null) cover.draw2(this$0.backgroundDrawable, bitmap, this$0.coverBitmap, this$0.getPainter());
        else this$0.backgroundDrawable.draw(new Canvas(bitmap));
    }

    @Override
    public final void onChildClick(View anchor, View clickedView, int position) {
        ((SearchFilterLayout) target).onSortClick(clickedView);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubmitFeedBackFragment this$0 = (SubmitFeedBackFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SubmitFeedBackLableAdapter labelAdapter = this$0.getMLabelAdapter();
        // Setting the position and then refreshing the whole adapter redraws every row, so the
        // previously selected label loses its highlight.
        labelAdapter.setSelectedPosition(position);
        labelAdapter.notifyDataSetChanged();
        // feedType is one-based: the first label gives 1 and the third gives 3.
        this$0.feedType = position + 1;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        LoginFragment this$0 = (LoginFragment) target;
        int defaultIndex = LoginFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Only the skip item leaves the screen and logs. Both analytics registry fields must
        // already be set, or an uninitialized-property exception is thrown after the back stack
        // has already been popped.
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

        // Tracking and the true result apply to every menu item, not just skip.
        SensorsDataAutoTrackHelper.trackMenuItem(item);

        return true;
    }

    @Override
    public final Object then(Task task) {
        try {
            Object this$0 = target;
            Objects.requireNonNull(this$0);

            // getResult rethrows an IOException the task failed with as it is; a null bundle is
            // treated as an unavailable service.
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
            // An IOException raised above reaches the caller as itself rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        RecommendDialogViewModel this$0 = (RecommendDialogViewModel) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        emitter.onSuccess(this$0.getBooks());
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
