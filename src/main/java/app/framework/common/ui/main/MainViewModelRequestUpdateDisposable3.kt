/*
 * Publishes each Resource it receives into the given MainViewModel's updateResultSubject, which
 * replays the latest one.
 */
package app.framework.common.ui.main

import app.model.AppVersionNew
import resource.Resource

internal class MainViewModelRequestUpdateDisposable3(private val viewModel: MainViewModel) : Function1<Resource<AppVersionNew>, Unit> {
    override fun invoke(result: Resource<AppVersionNew>) {
        viewModel.updateResultSubject.onNext(result)
    }
}
