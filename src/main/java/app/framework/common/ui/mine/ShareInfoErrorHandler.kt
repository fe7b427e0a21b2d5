package app.framework.common.ui.mine

import androidx.appcompat.widget.n_2
import androidx.recyclerview.widget.t_2
import resource.Resource
import resource.ResourceState

/**
 * Delivers a share failure as an error Resource value rather than terminating shareInfoSubject.
 */
internal class ShareInfoErrorHandler(private val viewModel: AccountCenterViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        viewModel.shareInfoSubject.onNext(
            Resource(
                ResourceState.Error(t_2.b(value, "it", value),
                    n_2.f(value, "desc"))
            )
        )
    }
}
