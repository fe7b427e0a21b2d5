/*
 * Turns any error from Rx streams into a ResolvedErrorException and passes on some server error
 * codes to registered listeners. The four transformers replace an upstream error with the result
 * of resolve, which maps it by type. For HTTP errors, the body's code can also be pushed into a
 * shared subject that registerExpiredCallback listens to. That subject replays nothing, so a
 * listener must be registered before the error occurs.
 */
package com.elritix.common.transform

import com.elritix.data.ModelMappers
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.model.Message
import retrofit2.HttpException

object ExceptionTransform {
    /**
     * Built on first use and shared by every HTTP error-body parse.
     */
    private val serializer by lazy {
        Moshi
            .Builder()
            .build()
    }

    /**
     * toSerialized lets errors resolved on different threads call onNext without overlapping.
     */
    private val messageSubject = PublishSubject.create<MessageModel>().toSerialized()

    private val Throwable.resolvedException: ResolvedErrorException
        @Suppress("TooGenericExceptionCaught")
        get() {
            // Runs for every error, including ones that are already resolved.
            printStackTrace()
            return when (this) {
                is JsonDataException -> ResolvedErrorException(
                    -4,
                    message ?: "UNKNOWN ERROR", -4, this
                )

                is HttpException -> try {
                    // A missing response fails the !! here. A failed parse or a null error fails
                    // later. Any of these lands in the catch below and becomes code -2.
                    val respondBody = response()!!.errorBody()?.string() ?: ""
                    val error = ErrorModelJsonAdapter(serializer).fromJson(respondBody)
                    error!!.apply {
                        // 5003..5999 的错误码转发给 registerExpiredCallback 的订阅者
                        if (code in 5003 until 6000) messageSubject.onNext(MessageModel(code, desc))
                    }
                    // Combines the body's code and desc with the HTTP status. Example: body code
                    // 5003 with HTTP 401 gives ResolvedErrorException(5003, desc, 401), after a
                    // message has been emitted.
                    ResolvedErrorException(error.code, error.desc, code())
                } catch (e: Exception) {
                    ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
                }

                is IOException -> ResolvedErrorException(-1, "SERVER CONNECTION FAILED", -1)
                is ResolvedErrorException -> this
                else -> ResolvedErrorException(-2, message ?: "UNKNOWN ERROR", -2)
            }
        }

    /**
     * A ResolvedErrorException comes back unchanged, so resolving twice does not wrap it again.
     */
    fun resolve(throwable: Throwable) = throwable.resolvedException

    /**
     * Each transformer lets values pass untouched and swaps only the terminal error.
     */
    fun CompletableErrorResolver(): CompletableTransformer = CompletableTransformer { upstream ->
        upstream.onErrorResumeNext { e -> Completable.error(resolve(e)) }
    }

    fun <T> SingleErrorResolver(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.onErrorResumeNext { e: Throwable -> Single.error<T>(resolve(e)) }
    }

    fun <T> flowableErrorResolver(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.onErrorResumeNext { e: Throwable -> Flowable.error<T>(resolve(e)) }
    }

    fun <T> observableErrorResolver(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.onErrorResumeNext { t: Throwable -> Observable.error<T>(resolve(t)) }
    }

    /**
     * The caller keeps the returned Disposable to stop listening. throttleFirst delivers one
     * message, then drops the rest for 5 seconds. Example: messages at 0s, 2s and 6s reach the
     * action at 0s and 6s.
     */
    fun registerExpiredCallback(action: (Message) -> Unit): Disposable {
        return messageSubject.hide()
            .throttleFirst(5L, TimeUnit.SECONDS)
            .doOnNext {
                action.invoke(ModelMappers.message(it))
            }
            .subscribe()
    }
}
