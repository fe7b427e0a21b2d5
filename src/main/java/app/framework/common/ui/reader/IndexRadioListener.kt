package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

class IndexRadioListener(private val settingView: ReaderSettingView) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckCleared() {
    }

    override fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int) {
        // The position of checkedId in indexOptionIds is sent; an id not in the list gives -1,
        // which is passed on as is.
        val index = settingView.lineIds.indexOf(checkedId)
        settingView.settingCallback?.onLineSpaceChanged(index)
    }
}
