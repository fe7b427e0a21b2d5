package app.framework.common.ui.reader

import com.elritix.common.transform.ExceptionTransform

/**
 * Failures of the batch subscribe info request are published as a (code, desc) pair on
 * selectionSubject.
 */
class ObserverCountErrorConsumer(val viewModel: SubscribeViewModel) : (Throwable) -> Unit {
    override fun invoke(x: Throwable) {
        viewModel.selectionSubject.onNext(Pair(ExceptionTransform.resolve(x).code, ExceptionTransform.resolve(x).desc))
    }
}
