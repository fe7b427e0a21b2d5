/*
 * Returns each list unchanged as an Iterable, so flatMapIterable emits its acts one at a time.
 */
package app.framework.common.ui.discover

import app.model.PopupAct

internal object PopupActViewModelAddActsObserverDisposable1 : (List<PopupAct>) -> Iterable<PopupAct> {
    override fun invoke(it: List<PopupAct>): Iterable<PopupAct> {
        return it
    }
}
