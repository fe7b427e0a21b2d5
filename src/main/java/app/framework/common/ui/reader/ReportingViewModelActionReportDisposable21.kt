/*
 * Wraps a FinishNotice in a Resource with its one-value constructor, as the map step of
 * ReportingViewModelActionReportDisposable2.
 */
package app.framework.common.ui.reader

import app.model.FinishNotice
import kotlin.jvm.internal.Lambda
import resource.Resource

internal object ReportingViewModelActionReportDisposable21 :
    Lambda<Resource<FinishNotice>>(1), Function1<FinishNotice, Resource<FinishNotice>> {
  override fun invoke(it: FinishNotice): Resource<FinishNotice> {
    return Resource(it)
  }
}
