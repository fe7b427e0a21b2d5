/*
 * Forwards each string it receives onto the view model's imageCacheSubject.
 */
package app.framework.common.ui.settings

class ImageCacheSink(
    private val viewModel: SettingViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.imageCacheSubject.onNext(
            it
        )
    }
}
