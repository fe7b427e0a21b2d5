// Stand-in for uCrop (com.yalantis.ucrop, not served by the registries): only the members the app
// calls. The crop screen is UCropActivity (also a stand-in): it crops the middle of the picture to
// the requested aspect ratio, scales it down to the maximum size and writes it where asked, as the
// library's screen does once the user accepts the default frame.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop = apply {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.optionBundle) }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java).putExtras(extras)

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP)
    }

    fun start(activity: Activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP)
    }

    class Options {
        val optionBundle = Bundle()

        fun setCompressionFormat(format: Bitmap.CompressFormat) = optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name)

        fun setCompressionQuality(quality: Int) = optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)

        /**
         * Stored, but UCropActivity here reads neither this flag nor the title or hide flag below,
         * unlike the library's screen, where they set its frame, toolbar and controls.
         */
        fun setFreeStyleCropEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)

        fun setToolbarTitle(title: String?) = optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, title)

        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)

        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }

        fun withMaxResultSize(width: Int, height: Int) {
            optionBundle.putInt(EXTRA_MAX_SIZE_X, width)
            optionBundle.putInt(EXTRA_MAX_SIZE_Y, height)
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        private const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_ERROR = "$PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"
        const val EXTRA_COMPRESSION_FORMAT_NAME = "$PREFIX.CompressionFormatName"
        const val EXTRA_COMPRESSION_QUALITY = "$PREFIX.CompressionQuality"
        const val EXTRA_FREE_STYLE_CROP = "$PREFIX.FreeStyleCrop"
        const val EXTRA_UCROP_TITLE_TEXT_TOOLBAR = "$PREFIX.UcropToolbarTitleText"
        const val EXTRA_HIDE_BOTTOM_CONTROLS = "$PREFIX.HideBottomControls"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
