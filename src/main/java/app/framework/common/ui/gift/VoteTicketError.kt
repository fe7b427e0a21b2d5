package app.framework.common.ui.gift

import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.t_2
import resource.Resource
import resource.ResourceState

class VoteTicketError(
    private val viewModel: RewardViewModel
) : (Throwable) -> kotlin.Unit {
    /**
     * A vote failure reaches only current voteSubject subscribers; it is not replayed.
     */
    override fun invoke(it: Throwable) {
        viewModel.voteSubject.onNext(Resource(ResourceState.Error(t_2.b(it, "it", it), n_2.f(it, "desc"))))
    }
}
