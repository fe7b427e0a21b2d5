package app.framework.common.ui.home.epoxy_models;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.framework.common.ui.home.tag.FilterLayout;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.widgets.RecommendBannerView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elritix.common.transform.RxStore;

import functions.NoArgFunction;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import app.model.CostBook;

import io.reactivex.functions.Function;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;

import topics.TopicManager;
import topics.TopicRequest;

import elritix.io.component.widget.FlowLayout;

// One delegate shared by several callbacks; the type of target depends on which callback is used.
public final class CallbackDelegate implements RecommendBannerView.OnBannerListener, FlowLayout.FlowLayoutListener,
        BaseQuickAdapter.OnItemChildClickListener, SuccessContinuation, Continuation,
        Function {
    public final Object target;

    public CallbackDelegate(Object obj) {
        this.target = obj;
    }

    @Override // elritix.io.component.widget.FlowLayout.FlowLayoutListener
    public final void onTagClick(View view, View tagView, int position) {
        FilterLayout.handleStatusClick((FilterLayout) this.target, tagView);
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        // The target must be a CountDownLatch. It counts down once however the task ended, so a
        // waiting thread is released even when the task failed. The null return is the
        // continuation's result.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = com.google.firebase.crashlytics.internal.common.i0_2.a;
        countDownLatch.countDown();
        return null;
    }

    @Override // tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The target is the topic name. The incoming value is the TopicManager produced by the
        // previous task.
        String topic = (String) this.target;
        TopicManager topicManager = (TopicManager) obj;
        com.google.firebase.messaging.a_2 firebaseMessagingField = FirebaseMessaging.p;
        // Throws NullPointerException when the previous task gave no manager.
        Objects.requireNonNull(topicManager);
        Task<Void> submit = topicManager.submit(new TopicRequest("U", topic));
        // The manager is released right after submitting, before the returned task finishes.
        // Callers chain on the submission's task, not on the release.
        topicManager.release();
        return submit;
    }

    @Override // reactive.Function
    public final Object apply(Object obj) {
        NoArgFunction noArgFunction = (NoArgFunction) this.target;
        RxStore rxStore = RxStore.INSTANCE;
        Intrinsics.checkNotNullParameter(noArgFunction, "$callable");
        Intrinsics.checkNotNullParameter(obj, "it");
        // The incoming value is not used. Each call invokes the callable again and wraps the fresh
        // result.
        return new RxStore.Holder(noArgFunction.invoke());
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
        int initialPage = SubscribeRecordFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
        // The position indexes the fragment adapter's data, whose items must be CostBook.
        CostBook costBook = (CostBook) subscribeRecordFragment.getAdapter().getData().get(position);
        // Only books bought chapter by chapter open the chapter subscription screen. Tapping a
        // whole-book purchase does nothing.
        if (!costBook.entireSubscription) {
            ChapterSubscribeActivity.Companion companion = ChapterSubscribeActivity.Companion;
            Context requireContext = subscribeRecordFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            int bookId = costBook.bookId;
            Intent intent = new Intent(requireContext, ChapterSubscribeActivity.class);
            intent.putExtra("book_id", bookId);
            requireContext.startActivity(intent);
        }
    }
}
