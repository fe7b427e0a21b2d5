/*
 * Forwards each received map of action details, tagged with a fixed page name, to a view model's
 * event stream.
 */
package app.framework.common

import app.useraction.UserActionPopActionDetail

internal class RequestDataSubscriber(private val viewModel: BaseFragmentViewModel, private val page: String) :
    (Map<String, UserActionPopActionDetail>) -> Unit {
    override fun invoke(map: Map<String, UserActionPopActionDetail>) {
        with(viewModel.events) {
            onNext(BaseActivity.PageData(page, map))
        }
    }
}
