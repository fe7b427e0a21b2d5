/*
 * When an anylayer Layer is dismissed, resets the selected chapter's highlightIndex to -1 and
 * redraws the page view; showing does nothing.
 */
package app.framework.common.ui.reader

class ReaderLayerListener(private val fragment: ReaderFragment) : per.goweii.anylayer.Layer.OnVisibleChangeListener {
    override fun onShow(layer: per.goweii.anylayer.Layer) {

    }

    override fun onDismiss(layer: per.goweii.anylayer.Layer) {
        fragment.mBinding.readerPageView.apply {
            selectedChapter?.highlightIndex = -1
        }
        fragment.mBinding.readerPageView.refresh()
    }
}
