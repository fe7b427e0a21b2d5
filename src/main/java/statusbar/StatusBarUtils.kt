package statusbar

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Status bar and display-cutout set-up shared by the screens: a transparent or translucent bar
 * drawn over, dark icons on light pages, and the bar's height for content that goes under it.
 */
object StatusBarUtils {
    /** The status bar's height in pixels, 0 if the system does not say. */
    @JvmStatic
    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Content lays out into the short-edge cutout instead of being letterboxed. */
    @JvmStatic
    fun setupCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /** A transparent status bar over the content. */
    @JvmStatic
    fun setTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun applyTranslucentStatus(window: Window) = setTransparent(window)

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun applyLightStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The usual page set-up: transparent bar with dark icons. */
    @JvmStatic
    fun setupStatusBar(window: Window) {
        setTransparent(window)
        applyLightStatusBar(window)
    }

    @JvmStatic
    fun applyStatusBar(window: Window) = setupStatusBar(window)
}
