/*
 * Emits true on the model's animSubject whenever invoked, ignoring the Long.
 */
package app.framework.common.ui.rewards

class AnimTimerConsumer(private val model: MissionViewModel) : (Long) -> Unit {

    override fun invoke(num: Long) {
        model.animSubject.onNext(true)
    }
}
