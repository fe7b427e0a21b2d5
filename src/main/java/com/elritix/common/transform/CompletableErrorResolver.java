package com.elritix.common.transform;

import app.framework.common.ui.discover.RxCallbackAdapter;

import io.reactivex.internal.operators.completable.CompletableResumeNext;

import yc.a_2;
import yc.c_2;

public final class CompletableErrorResolver {

    public static final CompletableErrorResolver instance = new CompletableErrorResolver();

    public final c_2 resolve(a_2 upstream) {
        ExceptionTransform transform = ExceptionTransform.INSTANCE;
        ExceptionTransform$CompletableErrorResolver$1$1 handler = ExceptionTransform$CompletableErrorResolver$1$1.INSTANCE;
        RxCallbackAdapter adapter = new RxCallbackAdapter(handler, 8);
        // Completion from upstream passes through unchanged; on error, the adapter built from the
        // shared handler supplies the Completable to continue with.
        return new CompletableResumeNext(upstream, adapter);
    }
}
