/*
 * Pushes each update Resource it receives onto the view model's updateSubject as is.
 */
package app.framework.common.ui.settings

import resource.Resource
import app.model.AppVersionNew

class UpdateSink(
    private val viewModel: SettingViewModel
) : (Resource<AppVersionNew>) -> Unit {
    override fun invoke(it: Resource<AppVersionNew>) {
        viewModel.updateSubject.onNext(
            it
        )
    }
}
