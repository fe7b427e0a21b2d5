package app.framework.common.ui.settings.account

import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.t_2
import resource.Resource
import resource.ResourceState

class UnbindErrorConsumer(private val viewModel: AccountSettingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Wraps the failure as an Error resource on unbindErrorSubject instead of rethrowing it.
        viewModel.unbindErrorSubject.onNext(Resource(ResourceState.Error(t_2.b(it, "it", it), n_2.f(it, "desc"))))
    }
}
