/*
 * Turns any Throwable into its resolved code and description and publishes the pair on
 * selectionSubject.
 */
package app.framework.common.ui.reader

import com.elritix.common.transform.ExceptionTransform

class SubscribeChaptersErrorConsumer(val viewModel: SubscribeViewModel) : (Throwable) -> Unit {
    override fun invoke(x: Throwable) {
        viewModel.selectionSubject.onNext(Pair(ExceptionTransform.resolve(x).code, ExceptionTransform.resolve(x).desc))
    }
}
