/*
 * Pushes each act that passed the filter onto actSubject, where it becomes the value that new
 * subscribers receive.
 */
package app.framework.common.ui.discover

import app.model.PopupAct

internal class PopupActViewModelAddActsObserverDisposable3(private val viewModel: PopupActViewModel) : (PopupAct) -> Unit {
    override fun invoke(it: PopupAct) {
        viewModel.actSubject.onNext(it)
    }
}
