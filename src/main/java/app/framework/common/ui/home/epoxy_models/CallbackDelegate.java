package app.framework.common.ui.home.epoxy_models;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.widgets.RecommendBannerView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.CostBook;

// One delegate shared by several callbacks; the type of target depends on which callback is used.
// (The shrinker had also merged SDK-internal callbacks here - Crashlytics' and Firebase Messaging's
// task continuations and topic requests - RxStore's own cache lambda, and a chip click that
// FilterLayout handles with its own listeners: those parts are dropped.)
public final class CallbackDelegate implements RecommendBannerView.OnBannerListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public final Object target;

    public CallbackDelegate(Object obj) {
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
        Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
        // The position indexes the fragment adapter's data, whose items must be CostBook.
        CostBook costBook = (CostBook) subscribeRecordFragment.getAdapter().getData().get(position);
        // Only books bought chapter by chapter open the chapter subscription screen. Tapping a
        // whole-book purchase does nothing.
        if (!costBook.getEntireSubscription()) {
            Context requireContext = subscribeRecordFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            int bookId = costBook.getBookId();
            Intent intent = new Intent(requireContext, ChapterSubscribeActivity.class);
            intent.putExtra("book_id", bookId);
            requireContext.startActivity(intent);
        }
    }
}
