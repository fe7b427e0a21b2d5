/*
 * Builds the reader's bottom menu on top of an inflated layout. It has a chapter bar
 * (previous/next, progress, catalog, day/night, comments) and a settings panel for brightness,
 * font size, font, line spacing, page animation and theme. The set* methods move the widgets to
 * match stored state without firing callbacks of their own. onFinishInflate attaches the listener
 * objects, each given this view. Menu clicks go out through onSettingChangeListener; setMoreLayout
 * swaps between the two panels. Android calls onFinishInflate only when this view is inflated from
 * XML, so a view built in code gets no listeners.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import app.framework.common.widgets.SegmentSeekBar
import app.framework.common.ui.bookdetail.epoxy_models.ClickDispatcher
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.view.clicks
import util.DensityUtils
import java.util.concurrent.TimeUnit
import elritix.io.component.widget.RadioGroupLayout

/**
 * Passes defStyleAttr 0 to FrameLayout, so only attrs and the theme style these views.
 */
class ReaderSettingView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * The companion belongs to the class, so it may call the private setFontProgress; this is
         * the only way in from outside.
         */
        fun applyFontProgress(readerSettingView: ReaderSettingView, theme_type: String) {
            readerSettingView.setFontProgress(theme_type)
        }
    }

    //read
    val displayRoot: View
    /**
     * Chapter-bar panel; setMoreLayout keeps it visible exactly when displayRoot is hidden.
     */
    val currentView: View
    //settings
    val brightnessSeek: SeekBar
    val brightnessSystem: TextView
    val lineGroup: RadioGroupLayout
    val animationGroup: RadioGroupLayout
    val themeGroup: RadioGroupLayout
    val fontProgress: SegmentSeekBar
    val fontBig: ImageView
    val fontSmall: ImageView

    val fontStyleLayout: RadioGroup
    val brightnessLabel: TextView
    val themeLabel: TextView
    val fontLabel: TextView
    val fontStyle: TextView
    val lineLabel: TextView
    val animationLabel: TextView
    val fontSystem: TextView
    val fontLato: TextView
    val fontLibre: TextView
    //read
    val previousView: View
    val nextView: View

    /**
     * Order is by position, not by id number: line_3 sits at index 1 and line_2 at index 2.
     * setLineIndex indexes straight into this list.
     */
    val lineIds = listOf(
            R.id.reader_setting_line_1, R.id.reader_setting_line_3,
            R.id.reader_setting_line_2, R.id.reader_setting_line_default)

    /** The line spacing (dp) each of [lineIds] sends, in the same order; Default is the reader's own 6dp. */
    val lineSpaces = listOf(3, 10, 16, 6)

    /**
     * A list index is the animation value; setAnimation maps index 2 to the vertical button.
     */
    val animationIds = listOf(
            R.id.reader_setting_animation_flip, R.id.reader_setting_animation_shift,
            R.id.reader_setting_animation_vertical, R.id.reader_setting_animation_fade)


    /**
     * setTheme and setFontProgress both match these strings, so renaming one here means renaming
     * it there too.
     */
    val themeNames = mapOf(
            R.id.reader_setting_theme_1 to "theme.1",
            R.id.reader_setting_theme_2 to "theme.2",
            R.id.reader_setting_theme_3 to "theme.3",
            R.id.reader_setting_theme_4 to "theme.4",
            R.id.reader_setting_theme_5 to "theme.5",
            R.id.reader_setting_theme_6 to "night_theme")

    val progressSeek: SeekBar

    val progressText: TextView
    val catalog: TextView
    val mode: TextView
    val settings: TextView
    val comments: TextView

    val autoUnlockText: TextView
    val paragraphCommentsText: TextView

    init {
        // With this as the root, the layout's views become children of this view, and the returned
        // view is this. requireViewById throws when an id is absent, so the layout and these ids
        // must stay in step.
        val view = View.inflate(context, R.layout.reader_setting_layout, this)
        // 阅读
        displayRoot = view.requireViewById(R.id.reader_setting_display_root)
        currentView = view.requireViewById(R.id.reader_setting_current)

        brightnessSeek = view.requireViewById(R.id.reader_setting_brightness_progress)
        brightnessSystem = view.requireViewById(R.id.reader_setting_brightness_system)
        lineGroup = view.requireViewById(R.id.reader_setting_line)
        animationGroup = view.requireViewById(R.id.reader_setting_animation)
        themeGroup = view.requireViewById(R.id.reader_setting_theme)
        // Kept local because it is only needed for the label sizing below.
        val line_default = view.requireViewById<AppCompatRadioButton>(R.id.reader_setting_line_default)
        fontProgress = view.requireViewById(R.id.reader_setting_font_progress)
        fontBig = view.requireViewById(R.id.reader_setting_font_big)
        fontSmall = view.requireViewById(R.id.reader_setting_font_small)
        fontStyleLayout = view.requireViewById(R.id.reader_setting_font_style_layout)
        brightnessLabel = view.requireViewById(R.id.reader_setting_brightness_label)
        themeLabel = view.requireViewById(R.id.reader_setting_theme_label)
        fontLabel = view.requireViewById(R.id.reader_setting_font_label)
        fontStyle = view.requireViewById(R.id.reader_setting_font_style)
        lineLabel = view.requireViewById(R.id.reader_setting_line_label)
        animationLabel = view.requireViewById(R.id.reader_setting_animation_label)
        fontSystem = view.requireViewById(R.id.reader_setting_font_system)
        fontLato = view.requireViewById(R.id.reader_setting_font_lato)
        fontLibre = view.requireViewById(R.id.reader_setting_font_libre)

        // 阅读
        previousView = view.requireViewById(R.id.reader_setting_previous)
        nextView = view.requireViewById(R.id.reader_setting_next)
        progressSeek = view.requireViewById(R.id.reader_setting_progress)
        progressText = view.requireViewById(R.id.reader_setting_progress_text)
        catalog = view.requireViewById(R.id.reader_setting_catalog)
        mode = view.requireViewById(R.id.reader_setting_mode)
        settings = view.requireViewById(R.id.reader_settings_display)
        comments = view.requireViewById(R.id.reader_setting_send_comments)

        autoUnlockText = view.requireViewById(R.id.reader_auto_unlock_text)
        paragraphCommentsText = view.requireViewById(R.id.reader_paragraph_comments_text)

        // A label longer than 8 characters drops to 9sp so it fits its button; for example, a
        // 10-character translation gets 9f, a 7-character one 14f.
        if (line_default.text.length > 8) {
            line_default.textSize = 9f
        } else {
            line_default.textSize = 14f
        }

    }

    /**
     * Seven sizes, in dp before conversion. Bar position p (1..7) stands for fontSizes[p - 1], so
     * position 3 is 18.
     */
    val fontSizes = arrayOf(14, 16, 18, 20, 22, 24, 26)
    /**
     * Index 0 is the system font, 1 Lato and 2 Libre; setTextFont relies on this order.
     */
    private val fontIds = listOf(R.id.reader_setting_font_system, R.id.reader_setting_font_lato,
            R.id.reader_setting_font_libre)

    /** 设置是否是夜间模式 */
    fun setNightTheme(night: Boolean) {
        // progressText's selected state follows night mode, so selector resources can give it a
        // night look.
        progressText.isSelected = night
        if (!night) {
            catalog.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_day, 0, 0)
            mode.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_day, 0, 0)
            settings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_day, 0, 0)
            comments.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_day, 0, 0)
            // The label names the mode a tap would switch to: night while in day, day while in
            // night.
            mode.text = context.getString(R.string.reader_setting_night)
        } else {
            catalog.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_catalog_night, 0, 0)
            mode.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_mode_night, 0, 0)
            settings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_settings_night, 0, 0)
            comments.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_reader_comment_night, 0, 0)
            mode.text = context.getString(R.string.reader_setting_day)
        }

    }

    /** Whether the brightness follows the system; the slider is enabled only when it doesn't. */
    var brightnessAuto: Boolean
        get() = !brightnessSeek.isEnabled
        set(value) { brightnessSeek.isEnabled = !value }

    /** 设置亮度模式 是否是系统 */
    fun setBrightness(systemIsBright: Boolean) {
        // The icon shows the selected state while the system brightness is followed, and the
        // slider is disabled to match.
        brightnessSystem
                .setCompoundDrawablesWithIntrinsicBounds(
                        if (systemIsBright) R.drawable.ic_reader_brightness_selected else R.drawable.ic_reader_brightness_normal,
                        0, 0, 0)
        brightnessSeek.isEnabled = !systemIsBright
        // Every call resets the slider to 30 of 255, whatever its previous position.
        brightnessSeek.max = 255
        brightnessSeek.progress = 30
    }

    /** 设置翻页动画的样式 */
    fun setAnimation(animationIndex: Int) {
        // Out-of-range input falls back to flip: 4 or -1 both give index 0.
        val index = if (animationIndex >= animationIds.size || animationIndex < 0) 0 else animationIndex
        animationGroup.setChecked(animationIds[index])
    }

    /** 阅读设置主题 */
    fun setTheme(themeId: String) {
        // Scans all six entries; an unknown key checks nothing and leaves the current selection.
        for ((key, value) in themeNames) {
            if (value == themeId) {
                themeGroup.setChecked(key)
            }
        }
    }

    fun setLineIndex(lineIndex: Int) {
        // lineIndex must be 0..3; any other value throws IndexOutOfBoundsException.
        lineGroup.setChecked(lineIds[lineIndex])
    }

    /** 设置字体 */
    fun setTextFont(textType: TextFontType) {
        // Any value other than LATO or LIBRE checks the system font button.
        when (textType) {
            TextFontType.LATO -> fontStyleLayout.check(fontIds[1])
            TextFontType.LIBRE -> fontStyleLayout.check(fontIds[2])
            else -> fontStyleLayout.check(fontIds[0])
        }
    }

    fun setTextSize(size: Int) {
        // Picks the first size whose converted value reaches size. If the converted 18 equals
        // size, index is 2 and progress 3. A size above every entry gives -1, which lands on
        // position 1.
        val index = fontSizes.indexOfFirst { DensityUtils.toPx(it.toFloat()).toInt() >= size }
        if (index == -1) {
            fontProgress.progress = 1
        } else {
            fontProgress.progress = index + 1
        }
    }

    fun setMoreLayout(isMore: Boolean) {

        // The two panels never show together; true shows the settings panel.
        currentView.visibility = if (isMore) View.GONE else View.VISIBLE
        displayRoot.visibility = if (isMore) View.VISIBLE else View.GONE
    }

    private fun setFontProgress(theme_type: String) {

        // Each light theme passes the same two colors first and its own third color; night_theme
        // uses three colors of its own. An unknown theme_type leaves the bar's colors as they
        // were.
        val color1 = ColorDrawable(Color.parseColor("#F1E8D7"))
        val color2 = ColorDrawable(Color.parseColor("#F3D89C"))
        val color3 = ColorDrawable(Color.parseColor("#F0D0DE"))
        val color4 = ColorDrawable(Color.parseColor("#FFFFFF"))
        val color5 = ColorDrawable(Color.parseColor("#B3D4B4"))

        when (theme_type) {
            "theme.1" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), color1.color)
            }
            "theme.2" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), color2.color)
            }
            "theme.3" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), color3.color)
            }
            "theme.4" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), color4.color)
            }
            "theme.5" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_8022162e), ContextCompat.getColor(context, R.color.color_1a22162e), color5.color)
            }
            "night_theme" -> {
                fontProgress.setColors(ContextCompat.getColor(context, R.color.color_99fff), ContextCompat.getColor(context, R.color.color_1afff), ContextCompat.getColor(context, R.color.color_1C1C1C))
            }
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // System toggles following the system brightness and shows it (ClickDispatcher's kind 10).
        brightnessSystem.setOnClickListener(ClickDispatcher(this, 10))
        // Each listener object receives this view instead of a callback, so it reaches the
        // callbacks through this view's public fields.
        brightnessSeek.setOnSeekBarChangeListener(SettingSeekListener(this))
        fontProgress.setOnSeekListener(SegmentSeekListener(this))
        themeGroup.setOnCheckedChangeListener(ThemeRadioListener(this))
        lineGroup.setOnCheckedChangeListener(IndexRadioListener(this))
        animationGroup.setOnCheckedChangeListener(ValueRadioListener(this))
        fontStyleLayout.setOnCheckedChangeListener(FontRadioListener(this))

        // Safe calls: while no listener is set, these taps do nothing.
        catalog.setOnClickListener { onSettingChangeListener?.onCatalogClicked() }
        mode.setOnClickListener { onSettingChangeListener?.onThemeChanged() }
        // Opens the settings panel; nothing in this class switches back, so callers do that with
        // setMoreLayout(false).
        settings.setOnClickListener { setMoreLayout(true) }
        comments.setOnClickListener { onSettingChangeListener?.onCommentsClicked() }
        // 点击节流 200ms，只响应第一次点击
        nextView.clicks().throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe { onSettingChangeListener?.onNextChapter() }
        // throttleFirst passes a click and drops any others for 200ms; taps at 0, 150 and 250ms
        // give two calls, at 0 and 250.
        previousView.clicks().throttleFirst(200L, TimeUnit.MILLISECONDS)
                .subscribe { onSettingChangeListener?.onPreviousChapter() }

        progressSeek.setOnSeekBarChangeListener(ChapterSeekListener(this))
        // A+ and A- move the size bar one step, whose listener sends the size (SegmentSeekListener).
        fontBig.setOnClickListener {
            fontProgress.progress += 1
        }
        // Stops at 1, the lowest position, which is also the floor setTextSize uses.
        fontSmall.setOnClickListener { if (fontProgress.progress > 1) fontProgress.progress -= 1 }
    }

    var isLoaded = true

    /** 阅读界面回调 */
    var onSettingChangeListener: OnSettingChangeListener? = null

    /**
     * Same as assigning onSettingChangeListener directly.
     */
    fun setMenuEventListener(listener: OnSettingChangeListener) {
        this.onSettingChangeListener = listener
    }

    /**
     * Chapter-bar actions the host handles, as opposed to the SettingCallback changes.
     */
    interface OnSettingChangeListener {
        fun onPreviousChapter()
        fun onNextChapter()
        fun onProgressChanged(progress: Int)
        fun onCatalogClicked()
        fun onThemeChanged()
        fun onCommentsClicked()
        fun hideAddToLibrary()
    }

    /** 阅读设置回调 */
    var settingCallback: SettingCallback? = null

    /**
     * Same as assigning settingCallback directly; it replaces any earlier callback.
     */
    fun setSettingChangeListener(listener: SettingCallback) {
        this.settingCallback = listener
    }

    /**
     * Reading-setting changes; nothing in this class calls it directly, only through the listener
     * objects handed this view.
     */
    interface SettingCallback {
        /** 字体大小参数传递 */
        fun onFontSizeChanged(size: Int)

        /**
         * 字体变动回调
         */
        fun onTextFontChanged(font: TextFontType)

        /**
         * 行间距变动回调
         */
        fun onLineSpaceChanged(line: Int)

        /**
         * 亮度变动回调
         * @param isAuto 是否跟随系统亮度
         * @param value  亮度具体值
         */
        fun onBrightnessChanged(isAuto: Boolean, value: Int)

        /** 翻页动画回调 */
        fun onFlipAnimationChanged(index: Int)

        /**
         * 阅读皮肤回调
         */
        fun onThemeChanged(theme: String)
    }
}
