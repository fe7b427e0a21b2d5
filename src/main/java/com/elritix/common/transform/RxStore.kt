/*
 * Builds Flowables that run a loader once on subscription and again on each invalidate for the
 * same key. Each flow listens to a shared key subject, filtered by key. The loader runs on the io
 * scheduler, and null results are dropped.
 */
package com.elritix.common.transform

import io.reactivex.schedulers.Schedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

/**
 * 基于 RxJava 的数据流工具：按 Key 通知失效并重新加载数据
 */
object RxStore {

    /**
     * Used only as a trigger; its value is never read.
     */
    private val signal = Any()

    // 用于通知特定 Key 的失效
    private val keySubject = PublishSubject.create<String>()

    /**
     * Wrapping lets a null result pass through map, which rejects nulls, until filter removes it.
     */
    private class Holder<T>(val value: T?)

    // 只接收指定 Key 的失效通知
    private fun getInvalidateTracker(key: String) = keySubject.hide().filter { it == key }

    /**
     * 首次订阅及 Key 失效时调用 upstream 加载数据，忽略空结果
     */
    fun <T : Any> createFlowable(
        key: String,
        upstream: () -> T?
    ): Flowable<T> {
        // Listening starts before the first signal, so an invalidation after it is not missed.
        // LATEST keeps only the newest pending signal, so repeated invalidations during a slow
        // load cause a single reload.
        return Flowable.create<Any>({ emitter ->
            if (!emitter.isCancelled) {
                val disposable = getInvalidateTracker(key)
                    .doOnNext { emitter.onNext(signal) }
                    .subscribe()
                // 取消订阅时停止监听失效
                emitter.setDisposable(Disposables.fromAction { disposable.dispose() })
            }

            // 首次订阅触发一次初始信号
            if (!emitter.isCancelled) emitter.onNext(signal)
        }, BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .map { Holder(upstream.invoke()) }
            .filter { it.value != null }
            .map { it.value!! }
    }

    /**
     * 手动失效
     */
    fun invalidate(key: String) {
        // Only flows that are subscribed at this moment reload.
        keySubject.onNext(key)
    }
}
