package app.framework.common.ui.reader

import com.facebook.internal.f_2

/**
 * Failures of the batch subscribe info request are published as a (code, desc) pair on
 * observerSubject.
 */
class ObserverCountErrorConsumer(val viewModel: SubscribeViewModel) : (Throwable) -> Unit {
    override fun invoke(x: Throwable) {
        viewModel.observerSubject.onNext(Pair(f_2.x(x).code, f_2.x(x).desc))
    }
}
