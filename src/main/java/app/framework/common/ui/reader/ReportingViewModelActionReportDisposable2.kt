/*
 * Turns an Int received as date into a reading-time report call on the view model's repository,
 * passing the current RepositoryProvider.storeStatus and true. A successful result is wrapped in a
 * Resource, and any error from the call becomes a Resource with an error state, so subscribers get
 * failures as values.
 */
package app.framework.common.ui.reader

import com.elritix.common.transform.ExceptionTransform
import app.framework.common.injection.RepositoryProvider
import app.model.FinishNotice
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda
import resource.Resource
import resource.ResourceState

internal class ReportingViewModelActionReportDisposable2(
  private val viewModel: ReportingViewModel,
) : Lambda<SingleSource<out Resource<FinishNotice>>>(1),
    Function1<Int, SingleSource<out Resource<FinishNotice>>> {
  override fun invoke(date: Int): SingleSource<out Resource<FinishNotice>> {
    return viewModel.repository.reportReadingTime(RepositoryProvider.storeStatus, date, true)
        .map(ReportingViewModelActionReportDisposable21)
        .onErrorReturn {
          // ExceptionTransform.resolve runs twice on the same throwable, once for the code and
          // once for the description.
          Resource(
              ResourceState.Error(
                  code = ExceptionTransform.resolve(it).code,
                  message = ExceptionTransform.resolve(it).desc,
              )
          )
        }
  }
}
