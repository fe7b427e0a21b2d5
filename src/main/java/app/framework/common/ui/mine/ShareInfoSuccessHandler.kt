/*
 * Success counterpart to ShareInfoErrorHandler: it wraps each ShareInfo2 in a Resource and
 * publishes it on shareInfoSubject.
 */
package app.framework.common.ui.mine

import app.model.ShareInfo2
import resource.Resource

internal class ShareInfoSuccessHandler(private val viewModel: AccountCenterViewModel) :
    Function1<ShareInfo2, Unit> {
    override fun invoke(value: ShareInfo2) {
        viewModel.shareInfoSubject.onNext(Resource(value))
    }
}
