/*
 * Runs one of two actions on target, chosen by kind. With 0 it pushes TRUE into the
 * DownloadViewModel's loading subject; with any other value it calls
 * SubmitFeedBackFragment.postFeed on the fragment. A target of the wrong class for its kind throws
 * ClassCastException.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;


import java.io.FileNotFoundException;

import io.reactivex.functions.Action;

public final class DownloadUpdateRunnable implements Action {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DownloadUpdateRunnable(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                DownloadViewModel this$0 = (DownloadViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoadingSubject().onNext(Boolean.TRUE);
                return;
            default:
                SubmitFeedBackFragment.postFeed((SubmitFeedBackFragment) this.target);
                return;
        }
    }
}
