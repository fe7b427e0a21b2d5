package app.framework.common.ui.message

import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.t_2
import resource.Resource
import resource.ResourceState

internal class MoreMessageErrorConsumer(private val viewModel: NotificationViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Any failure becomes an Error resource on moreMessageSubject rather than reaching the
        // subscriber as an error.
        viewModel.moreMessageSubject.onNext(
            Resource(
                ResourceState.Error(
                    t_2.b(it, "it", it),
                    n_2.f(it, "desc")
                )
            )
        )
    }
}
