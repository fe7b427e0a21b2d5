package app.framework.common.ui.gift

import io.reactivex.functions.Action
import resource.Resource
import resource.ResourceState

/**
 * Runs when a gift went through (RewardViewModel.reward): reports the gift (its prize id and
 * image) as Idle data on rewardResultSubject, which the gift dialog and the reward page read, and
 * reloads the user's balance and the gift packs.
 */
class RewardFunction(
    private val viewModel: RewardViewModel,
    private val amount: Int,
    private val id: Int
) : Action {
    override fun run() {
        viewModel.rewardResultSubject.onNext(Resource(ResourceState.Idle, amount to id))
        viewModel.getGiftPackInfo()
        // The stored user is refreshed outside the view model's requests, which end when the gift
        // dialog closes on the result above: the next dialog reads the balance from it.
        viewModel.userRepository.getLibrarySummary().subscribe({}, {})
    }
}
