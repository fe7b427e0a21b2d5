/*
 * Acts as a filter that ignores its Int argument and passes only while
 * RepositoryProvider.storeStatus is above zero.
 */
package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider
import kotlin.jvm.internal.Lambda

internal object ReportingViewModelActionReportDisposable1 : Lambda<Boolean>(1), Function1<Int, Boolean> {
  override fun invoke(it: Int): Boolean {
    return RepositoryProvider.storeStatus > 0
  }
}
