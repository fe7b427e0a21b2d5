/*
 * The success callback of ObserverCountFunction; it republishes each BatchSubscribeInfo on
 * subscriptionSubject.
 */
package app.framework.common.ui.reader

import app.model.BatchSubscribeInfo

class ObserverCountSubscriptionConsumer(val viewModel: SubscribeViewModel) : (BatchSubscribeInfo) -> Unit {
    override fun invoke(x: BatchSubscribeInfo) {
        viewModel.subscriptionSubject.onNext(x)
    }
}
