/*
 * Error callback: resolves a Throwable through ExceptionTransform into a code and description,
 * then emits that error Resource on the view model's vote stream.
 */
package app.framework.common.ui.gift

import com.elritix.common.transform.ExceptionTransform
import resource.Resource
import resource.ResourceState

class VoteTicketError(
    private val viewModel: RewardViewModel
) : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        viewModel.voteSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
    }
}
