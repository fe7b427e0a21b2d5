/*
 * Success callback that wraps the returned VoteMonTicket in a Resource and emits it on the vote
 * stream.
 */
package app.framework.common.ui.gift

import app.model.VoteMonTicket
import resource.Resource

class VoteTicketSuccess(
    private val voteNum: Int,
    private val viewModel: RewardViewModel
) : (VoteMonTicket) -> kotlin.Unit {
    override fun invoke(it: VoteMonTicket) {
        viewModel.voteSubject.onNext(Resource(it))
    }
}
