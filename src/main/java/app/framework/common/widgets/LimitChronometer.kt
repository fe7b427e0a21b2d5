/*
 * A text view that counts down to endTime, kept in seconds on the elapsedRealtime clock. The
 * ticker works out the remaining seconds, formats them, optionally colors fixed character ranges,
 * and reposts itself every second. At zero it calls onTimerFinishListener or shows "OVER". start
 * and attaching to a window post the ticker once endTime is set, and detaching removes it.
 */
package app.framework.common.widgets

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.framework.common.injection.RepositoryProvider

import com.ficcaopop.com.R

import android.text.style.ForegroundColorSpan

import java.util.Formatter

class LimitChronometer : AppCompatTextView {
    /**
     * Seconds on the SystemClock.elapsedRealtime()/1000 scale. 0 means unset, and then nothing
     * starts.
     */
    var endTime: Long = 0
    /**
     * When null, days, hours, minutes and seconds are each printed as two digits separated by
     * colons.
     */
    var timePattern: String? = null
    var running = false
    var onTimerFinishListener: (() -> Unit)? = null
    /**
     * Any change triggers a relayout and a redraw.
     */
    var styled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * When true and a pattern is set, days and hours are dropped and the pattern receives only
     * minutes and seconds.
     */
    var timePatterIsMinAndSecond: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val ticker: Runnable = object : Runnable {
        override fun run() {
            // Time left may be negative once endTime has passed. The max below clamps it to 0.
            val duration = endTime - SystemClock.elapsedRealtime() / 1000
            var seconds = 0L
            var minutes = 0L

            seconds = Math.max(duration,seconds)

            if (seconds > 0) {
                val tTimePattern = timePattern
                val t = if (tTimePattern == null) {
                    formatDuration(seconds, "%1\$02d:%2\$02d:%3\$02d:%4\$02d")
                } else {
                    if (timePatterIsMinAndSecond) {
                        when {
                            // Example: 90061 seconds is 1 day, 1 h, 1 min and 1 s. Dropping days
                            // leaves 3661 and dropping hours leaves 61, which gives minutes 1 and
                            // seconds 1.
                            seconds >= 60 * 60 * 24 -> seconds -= (seconds / (60 * 60 * 24)).toInt() * (60 * 60 * 24) //计算天数
                        }
                        when {
                            seconds >= 60 * 60 -> seconds -= seconds / (60 * 60) * (60 * 60) //计算小时
                        }
                        when {
                            seconds >= 60 -> {
                                minutes = seconds / 60
                                seconds -= 60 * minutes //计算分钟
                            }
                        }
                        val formatter = Formatter(StringBuilder(11)).format(tTimePattern, minutes, seconds)
                        val formatted = formatter.toString()
                        formatter.close()
                        formatted
                    } else {
                        formatDuration(seconds, tTimePattern)
                    }
                }
                val spannableStringBuilder =
                    SpannableStringBuilder(t)
                // The spans cover characters 0–2, 5–7, 10–12 and 15–17, so styled text must be at
                // least 17 characters long or setSpan throws.
                if (styled) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 5, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 10, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), 15, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableStringBuilder
                // Time left is recomputed from the clock on each tick, so posting delays do not
                // build up into drift.
                postDelayed(this, 1000)
            } else {
                // invoke returns Unit when a listener exists, so "OVER" is shown only when there
                // is none. Either way the ticker stops reposting.
                onTimerFinishListener?.invoke()?:run {
                    text = "OVER"
                }
            }
        }
    }

    @Synchronized
    fun start() {
        // The running flag stops a second ticker from being posted while one is active.
        if (endTime != 0L && !running) {
            running = true
            post(ticker)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTime != 0L && !running) {
            running = true
            post(ticker)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag lets a later attach or start resume the countdown.
        running = false
        removeCallbacks(ticker)
    }

    /**
     * elapseTime is a wall-clock time in epoch seconds. Its distance from now, plus the store's
     * timeOffset, is added to the elapsed clock. Example: now + 600 with an offset of 5 and an
     * elapsed clock of 1000 gives an endTime of 1605.
     */
    fun setElapseTime(elapseTime: Long) {
        val currentTime = SystemClock.elapsedRealtime() / 1000
        val remoteTime = System.currentTimeMillis() / 1000
        val timeDiff = elapseTime - remoteTime
        endTime = timeDiff + RepositoryProvider.store.timeOffset() + currentTime
    }

    /** The pattern gets days, hours, minutes and seconds, in that order. */
    private fun formatDuration(totalSeconds: Long, pattern: String): String {
        // Example: 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        val days = totalSeconds / (60 * 60 * 24)
        val hours = totalSeconds % (60 * 60 * 24) / (60 * 60)
        val minutes = totalSeconds % (60 * 60) / 60
        val seconds = totalSeconds % 60
        return String.format(pattern, days, hours, minutes, seconds)
    }
}
