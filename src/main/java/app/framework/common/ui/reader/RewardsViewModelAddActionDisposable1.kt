/*
 * Turns an IntArray into a receiveRewards call on the view model's repository. Each returned
 * Message is wrapped in a Resource through RewardsViewModelAddActionDisposable11, and a failure
 * becomes a Resource with an error state that holds the resolved code and description.
 */
package app.framework.common.ui.reader

import com.elritix.common.transform.ExceptionTransform
import app.model.Message
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda
import resource.Resource
import resource.ResourceState

internal class RewardsViewModelAddActionDisposable1(
  private val viewModel: RewardsViewModel,
) : Lambda<SingleSource<out Resource<Message>>>(1),
    Function1<IntArray, SingleSource<out Resource<Message>>> {
  override fun invoke(it: IntArray): SingleSource<out Resource<Message>> {
    return viewModel.repository.receiveRewards(it)
        .map(RewardsViewModelAddActionDisposable11)
        .onErrorReturn {
          Resource(
              ResourceState.Error(
                  code = ExceptionTransform.resolve(it).code,
                  message = ExceptionTransform.resolve(it).desc,
              )
          )
        }
  }
}
