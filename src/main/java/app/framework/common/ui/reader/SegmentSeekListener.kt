/*
 * Maps a segment bar's 1-based position to a fontSizes entry and sends it to the setting callback,
 * both while moving and on release.
 */
package app.framework.common.ui.reader

import app.framework.common.widgets.SegmentSeekBar

class SegmentSeekListener(private val settingView: ReaderSettingView) : SegmentSeekBar.SeekListener() {
    override fun onProgressChanged(progress: Int) {
        settingView.apply {
            // Progress 1 selects fontSizes[0]; progress 0 would give index -1 and throw.
            settingCallback?.onFontSizeChanged(fontSizes[progress - 1])
        }
    }

    override fun onStopTracking(progress: Int) {
        settingView.apply {
            settingCallback?.onFontSizeChanged(fontSizes[progress - 1])
        }
    }
}
