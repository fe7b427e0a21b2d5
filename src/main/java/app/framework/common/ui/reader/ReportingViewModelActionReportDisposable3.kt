/*
 * Acts as the last step of the report chain, pushing each Resource, success or error, into the
 * view model's resultSubject for its observers.
 */
package app.framework.common.ui.reader

import app.model.FinishNotice
import kotlin.jvm.internal.Lambda
import resource.Resource

internal class ReportingViewModelActionReportDisposable3(
  private val viewModel: ReportingViewModel,
) : Lambda<Unit>(1), Function1<Resource<FinishNotice>, Unit> {
  override fun invoke(resource: Resource<FinishNotice>) {
    viewModel.resultSubject.onNext(resource)
  }
}
