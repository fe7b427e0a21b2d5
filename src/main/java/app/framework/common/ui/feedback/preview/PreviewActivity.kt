/*
 * Shows a full-screen pager of images whose strings come in through the intent, opened at a chosen
 * index. Below the pager it draws one round dot per image, and the first dot starts in the
 * selected style. Page changes go to a PreviewPageListener built with this activity. The companion
 * launch method packs the array and the index into the extras that onCreate reads back.
 */
package app.framework.common.ui.feedback.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.framework.common.BaseActivity
import app.preview.PreviewPageListener
import app.preview.PreviewPagerAdapter
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import util.DensityUtils

class PreviewActivity : BaseActivity() {
    private lateinit var mViewPreview: PhotoViewPager
    lateinit var mIndicatorContainer: LinearLayoutCompat
    /**
     * mIndicatorContainer, mDefault and mSelected are only set when at least one image is passed.
     * With an empty array they stay uninitialized, and reading them would throw.
     */
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        val toolbar: Toolbar = requireViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
        // 获取传递过来的图片
        val thumbs = intent.getStringArrayExtra("thumb") ?: emptyArray()
        // 获取当前点击item
        val position = intent.getIntExtra("position", 0)
        mViewPreview = requireViewById(R.id.preview_page)
        mViewPreview.adapter = PreviewPagerAdapter(supportFragmentManager, thumbs)
        mViewPreview.addOnPageChangeListener(PreviewPageListener(this))
        val items = thumbs.size
        // 页面指示器圆点
        if (items > 0) {
            mIndicatorContainer = requireViewById(R.id.preview_indicator)
            val dotSize = DensityUtils.dpToPx(8)
            mDefault = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(Color.parseColor("#4dffffff"))
                // A corner radius at least half the side length makes the square drawable a
                // circle, for example 8dp giving dotSize px square with radius dotSize.
                cornerRadius = dotSize.toFloat()
            }
            mSelected = GradientDrawable().apply {
                setSize(dotSize, dotSize)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.white))
                cornerRadius = dotSize.toFloat()
            }

            for (i in 0 until items) {
                val dot = ImageView(this)
                // Dot 0 starts in the selected style. Every dot shares one of the two drawable
                // instances.
                dot.setImageDrawable(if (i == 0) mSelected else mDefault)
                dot.setPadding(DensityUtils.dpToPx(2), 0, DensityUtils.dpToPx(2), 0)
                // Here -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height, and
                // the padding adds 2dp gaps on each side.
                mIndicatorContainer.addView(dot, LinearLayout.LayoutParams(-2, -1))
            }
        }
        // This runs after the adapter is attached, so the requested index exists in the pager.
        mViewPreview.setCurrentItem(position)
    }


    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After handling Up, the code still falls through to super and the tracking call,
                // so every menu click is recorded.
                onBackPressed()
            }
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return onOptionsItemSelected
    }

    companion object {
        fun launch(context: Context, strings: Array<String>, position: Int?) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("thumb", strings)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
