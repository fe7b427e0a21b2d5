/*
 * Returns the fragment-scoped reporting view model, built by the default factory the first time it
 * is requested.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModelProvider

internal class ReportingViewModelInitializer(
    private val fragment: ReaderFragment,
) : () -> ReportingViewModel {
    override fun invoke(): ReportingViewModel = ViewModelProvider(fragment)[ReportingViewModel::class.java]
}
