/*
 * Success callback that emits the given image URL as a Resource on the reward message stream, then
 * reloads the gift pack info.
 */
package app.framework.common.ui.gift

import app.model.Message
import resource.Resource

class RewardGiftByPackSuccess(
    private val viewModel: RewardViewModel,
    private val imageUrl: String
) : (Message) -> kotlin.Unit {
    override fun invoke(it: Message) {
        viewModel.rewardMessageSubject.onNext(Resource(imageUrl))
        viewModel.getGiftPackInfo()
    }
}
