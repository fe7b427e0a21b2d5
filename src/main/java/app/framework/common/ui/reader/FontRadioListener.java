/*
 * Maps the checked font radio button to a TextFontType, passes it to the setting view's callback,
 * then reports the change to Sensors Data auto-tracking.
 */
package app.framework.common.ui.reader;

import android.widget.RadioGroup;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FontRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ReaderSettingView settingView;

    public FontRadioListener(ReaderSettingView readerSettingView) {
        this.settingView = readerSettingView;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ReaderSettingView readerSettingView = this.settingView;
        int mode = ReaderSettingView.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerSettingView, "this$0");
        ReaderSettingView.SettingCallback settingCallback = readerSettingView.getSettingCallback();
        // With no callback set, the choice is dropped but the radio group change is still tracked.
        if (settingCallback != null) {
            // The libre button gives LIBRE, the lato button gives LATO, and any other checked id,
            // including -1 when the group is cleared, falls back to SYSTEM.
            settingCallback.onTextFontChanged(checkedId != R.id.reader_setting_font_libre ? checkedId != R.id.reader_setting_font_lato ? TextFontType.SYSTEM : TextFontType.LATO : TextFontType.LIBRE);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
