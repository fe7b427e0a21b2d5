package app.framework.common.ui.reader

import androidx.appcompat.widget.n_2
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
    // The id array is copied into a List before fetchActions is called.
    return viewModel.repository.fetchActions(it.toList())
        .map(RewardsViewModelAddActionDisposable11)
        .onErrorReturn {
          Resource(
              ResourceState.Error(
                  errorCode = n_2.b(it, "it", it),
                  message = n_2.f(it, "desc"),
              )
          )
        }
  }
}
