/*
 * Pushes each received id list onto the view model's availableIdsSubject unchanged.
 */
package app.framework.common.ui.reader

class AvailableIdsConsumer(val viewModel: SubscribeViewModel) : (List<Int>) -> Unit {
    override fun invoke(availableList: List<Int>) {
        viewModel.availableIdsSubject.onNext(availableList)
    }
}
