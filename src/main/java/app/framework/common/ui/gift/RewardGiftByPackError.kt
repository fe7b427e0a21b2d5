package app.framework.common.ui.gift

import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.t_2
import resource.Resource
import resource.ResourceState

class RewardGiftByPackError(
    private val viewModel: RewardViewModel
) : (Throwable) -> kotlin.Unit {
    /**
     * Sends the failure as an Error on rewardMessageSubject, the same stream the success path
     * uses.
     */
    override fun invoke(it: Throwable) {
        viewModel.rewardMessageSubject.onNext(Resource(ResourceState.Error(t_2.b(it, "it", it), n_2.f(it, "desc"))))
    }
}
