package app.framework.common.ui.reader

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.ficcaopop.com.R
import group.deny.reader.config.ReaderThemes
import host.AppTest
import host.AppTestHost
import util.DensityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Reader settings: a tap in the page's middle opens the menu, and a theme picked in its
 * display settings repaints the page in that theme's colour; the day/night button switches the
 * page to the night theme and back; the System brightness box shows whether the screen follows the
 * system; A+ and A- step the text size, a drag far past the size bar's left edge takes the smallest,
 * a spacing is taken, and the reader opened again keeps these
 * choices and marks them in its panel.
 */
class ReaderSettingsTest : AppTest() {

    @Test
    fun aThemePickedInTheSettingsRepaintsThePage() {
        val activity = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101")
        val page = AppTestHost.readerPage(activity) { it.chapterItem != null }

        AppTestHost.touch(page, page.width / 2f, page.height / 2f)
        activity.requireViewById<View>(R.id.reader_settings_display).performClick()

        // Brightness follows the system at start, its System box ticked and the slider off; a tap on System
        // takes the slider's brightness, another the system's again.
        val system = activity.requireViewById<TextView>(R.id.reader_setting_brightness_system)
        val slider = activity.requireViewById<SeekBar>(R.id.reader_setting_brightness_progress)
        val followsSystem = { listOf(shadowOf(system.compoundDrawables[0]).createdFromResId == R.drawable.ic_reader_brightness_selected,
            !slider.isEnabled, activity.window.attributes.screenBrightness < 0f) }
        assertEquals(listOf(true, true, true), followsSystem())
        system.performClick()
        assertEquals(listOf(false, false, false), followsSystem())
        system.performClick()
        assertEquals(listOf(true, true, true), followsSystem())
        activity.requireViewById<View>(R.id.reader_setting_theme_3).performClick()

        assertEquals(ReaderThemes.get("theme.3").backgroundColor, (page.backgroundDrawable as ColorDrawable).color)

        // The day/night button goes to the night theme, and back to the theme picked before.
        val mode = activity.requireViewById<TextView>(R.id.reader_setting_mode)
        mode.performClick()
        assertEquals(ReaderThemes.get("night_theme").backgroundColor, (page.backgroundDrawable as ColorDrawable).color)
        assertEquals(activity.getString(R.string.reader_setting_day), mode.text.toString())
        mode.performClick()
        assertEquals(ReaderThemes.get("theme.3").backgroundColor, (page.backgroundDrawable as ColorDrawable).color)
        assertEquals(activity.getString(R.string.reader_setting_night), mode.text.toString())

        // A+ takes the text one size up, A- back down; a spacing is taken in dp.
        val config = page.painter!!.config
        val size = config.fontSize()
        activity.requireViewById<View>(R.id.reader_setting_font_big).performClick()
        activity.requireViewById<View>(R.id.reader_setting_font_big).performClick()
        activity.requireViewById<View>(R.id.reader_setting_font_small).performClick()
        assertTrue(config.fontSize() > size)
        // A drag on the size bar that ends two segments past its left edge takes the smallest size (14sp).
        val bar = activity.requireViewById<View>(R.id.reader_setting_font_progress)
        assertTrue(AppTestHost.idleUntil { bar.width > 0 })
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to bar.width / 2f, MotionEvent.ACTION_MOVE to -2f * bar.width / 7, MotionEvent.ACTION_UP to -2f * bar.width / 7)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0)) }
        assertEquals(DensityUtils.spToPx(14f).toInt(), config.fontSize())
        activity.requireViewById<View>(R.id.reader_setting_line_2).performClick()
        assertEquals(DensityUtils.dpToPx(16), config.lineSpaceExtra)

        // Opened again, the reader keeps the choices, and its panel marks them.
        val again = AppTestHost.open<ReaderActivity>("ficcaopop://navigator/novel/read/101")
        val kept = AppTestHost.readerPage(again) { it.chapterItem != null }.painter!!.config
        assertEquals(listOf(config.fontSize(), config.lineSpaceExtra), listOf(kept.fontSize(), kept.lineSpaceExtra))
        assertEquals(ReaderThemes.get("theme.3").backgroundColor, kept.theme.backgroundColor)
        assertTrue(listOf(R.id.reader_setting_theme_3, R.id.reader_setting_line_2).all { again.requireViewById<RadioButton>(it).isChecked })
    }
}
