package app.framework.common.ui.reader

import com.facebook.internal.f_2

/**
 * Uses the same observerSubject and (code, desc) pair as ObserverCountErrorConsumer, so one
 * observer handles both failures.
 */
class SubscribeChaptersErrorConsumer(val viewModel: SubscribeViewModel) : (Throwable) -> Unit {
    override fun invoke(x: Throwable) {
        viewModel.observerSubject.onNext(Pair(f_2.x(x).code, f_2.x(x).desc))
    }
}
