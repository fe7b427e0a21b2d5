/*
 * Pushes each received menu list into userMenuSubject, whose latest value reaches new subscribers.
 */
package app.framework.common.ui.mine

import app.model.MotionMenu

internal class MotionMenuHandler(private val viewModel: AccountCenterViewModel) :
    Function1<List<MotionMenu>, Unit> {
    override fun invoke(value: List<MotionMenu>) {
        viewModel.userMenuSubject.onNext(value)
    }
}
