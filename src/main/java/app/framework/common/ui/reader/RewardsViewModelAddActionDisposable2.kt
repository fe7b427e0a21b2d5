/*
 * Hands each rewards Resource, success or error, to the view model's actionSubject so its
 * observers get the result.
 */
package app.framework.common.ui.reader

import app.model.Message
import kotlin.jvm.internal.Lambda
import resource.Resource

internal class RewardsViewModelAddActionDisposable2(
  private val viewModel: RewardsViewModel,
) : Lambda<Unit>(1), Function1<Resource<Message>, Unit> {
  override fun invoke(resource: Resource<Message>) {
    viewModel.actionSubject.onNext(resource)
  }
}
