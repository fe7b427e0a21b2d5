/*
 * Error callback that resolves a throwable through ExceptionTransform into a code and description,
 * and publishes them as an Error Resource on the view model's shareInfoSubject.
 */
package app.framework.common.ui.mine

import com.elritix.common.transform.ExceptionTransform

import resource.Resource
import resource.ResourceState

internal class ShareInfoErrorHandler(private val viewModel: AccountCenterViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {
        viewModel.shareInfoSubject.onNext(
            Resource(
                ResourceState.Error(ExceptionTransform.resolve(value).code,
                    ExceptionTransform.resolve(value).desc)
            )
        )
    }
}
