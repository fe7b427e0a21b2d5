/*
 * Turns a checked radio button into a line spacing and sends it to the setting callback.
 */
package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class IndexRadioListener(private val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckCleared() {
    }

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // The spacing (dp) of checkedId's position in lineIds is sent.
        val index = settingView.lineIds.indexOf(checkedId)
        // lineIds and lineSpaces must line up by position. An id missing from lineIds gives index
        // -1, and the lineSpaces access then throws.
        settingView.settingCallback?.onLineSpaceChanged(settingView.lineSpaces[index])
    }
}
