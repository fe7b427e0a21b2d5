package app.framework.common.ui.reader

class ReaderLayerListener(private val fragment: ReaderFragment) : per.goweii.anylayer.d_2.d_3 {
    override fun a(layer: per.goweii.anylayer.d_2) {

    }

    /**
     * Resets the selected chapter's highlightIndex to -1 and redraws; with no selected chapter
     * only the redraw runs.
     */
    override fun b(layer: per.goweii.anylayer.d_2) {
        fragment.mBinding.readerPageView.apply {
            selectedChapter?.highlightIndex = -1
        }
        fragment.mBinding.readerPageView.refresh()
    }
}
