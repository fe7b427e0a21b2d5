package com.elritix.common.transform;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class CompletableErrorResolver {

    public static final CompletableErrorResolver instance = new CompletableErrorResolver();

    public final CompletableSource resolve(Completable upstream) {
        // Completion from upstream passes through unchanged; an error becomes a
        // ResolvedErrorException, as in ExceptionTransform.CompletableErrorResolver().
        return ExceptionTransform.INSTANCE.CompletableErrorResolver().apply(upstream);
    }
}
