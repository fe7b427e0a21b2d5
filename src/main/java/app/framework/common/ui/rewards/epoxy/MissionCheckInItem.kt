/*
 * Shows a strip of seven check-in day cards built from sign.welfareList, marking signed days and
 * highlighting today's card. Epoxy sets the props and then calls refresh. refresh resets every
 * card to its layout colors, tints today's card if that day is still unsigned, fills reward counts
 * and check marks, and gives only today's card a click handler. It then schedules a scale
 * animation on the tinted card. The per-day view lists share one index, so index i is the same day
 * in each of them.
 */
package app.framework.common.ui.rewards.epoxy

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.binding.DailyRewardBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.ficcaopop.com.R
import app.model.CheckInDay
import app.model.WelfareSign

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class MissionCheckInItem(
    context: Context
) : FrameLayout(context, null, 0) {

    var toDayPosition = 0

    /**
     * Must be set before refresh runs, since it is read without a check. Its welfareList indexes
     * the seven-element view lists, so it can hold at most seven days.
     */
    lateinit var sign: WelfareSign

    /**
     * Inflated on first access and attached to this frame, so the layout is built once and kept
     * when Epoxy rebinds the view.
     */
    private val binding: DailyRewardBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_check_in, this, false)
        addView(view)
        DailyRewardBinding.bind(view)
    }

    /**
     * The card tinted as today's during the last refresh, or null if today is out of range or
     * already signed. The delayed animation reads it when it fires, not when it is scheduled.
     */
    private var currentDay: View? = null

    /**
     * First read inside refresh's reset loop, before any card is tinted, so these keep the
     * layout's own colors for restoring a reused view.
     */
    private val defaultCardColors by lazy { days.map { (it as CardView).cardBackgroundColor } }
    private val defaultRewardColors by lazy { dayRewards.map { it.textColors } }
    private val defaultTitleColors by lazy { dayTitles.map { it.textColors } }
    private val days by lazy {
        listOf(
            binding.dayOne,
            binding.dayTwo,
            binding.dayThree,
            binding.dayFour,
            binding.dayFive,
            binding.daySix,
            binding.daySeven,
        )
    }

    private val dayIvs by lazy {
        listOf(
            binding.dayOneIv,
            binding.dayTwoIv,
            binding.dayThreeIv,
            binding.dayFourIv,
            binding.dayFiveIv,
            binding.daySixIv,
            binding.daySevenIv,
        )
    }

    private val dayCheckedList by lazy {
        listOf(
            binding.dayOneChecked,
            binding.dayTwoChecked,
            binding.dayThreeChecked,
            binding.dayFourChecked,
            binding.dayFiveChecked,
            binding.daySixChecked,
            binding.daySevenChecked,
        )
    }

    private val dayRewards by lazy {
        listOf(
            binding.tvDayOneRewardsCount,
            binding.tvDayTwoRewardsCount,
            binding.tvDayThreeRewardsCount,
            binding.tvDayFourRewardsCount,
            binding.tvDayFiveRewardsCount,
            binding.tvDaySixRewardsCount,
            binding.tvDaySevenRewardsCount,
        )
    }

    private val dayTitles by lazy {
        listOf(
            binding.tvDayOneTitle,
            binding.tvDayTwoTitle,
            binding.tvDayThreeTitle,
            binding.tvDayFourTitle,
            binding.tvDayFiveTitle,
            binding.tvDaySixTitle,
            binding.tvDaySevenTitle,
        )
    }

    var checkInListener: ((CheckInDay) -> Unit)? = null
    var checkRuleListener: (() -> Unit)? = null

    /**
     * Epoxy calls this after every prop is set. The reset loop must come first, because a reused
     * view may still have another model's pink card, white text or click listener. Example:
     * toDayPosition 2 with welfareList[2].status not "signed" turns the third card pink with white
     * text; if that day is signed, all cards keep their default colors.
     */
    @AfterPropsSet
    fun refresh() {
        currentDay = null
        days.forEachIndexed { index, day ->
            (day as CardView).setCardBackgroundColor(defaultCardColors[index])
            dayRewards[index].setTextColor(defaultRewardColors[index])
            dayTitles[index].setTextColor(defaultTitleColors[index])
            day.setOnClickListener(null)
        }
        // toDayPosition is -1 when no day matches todayDate; then no card is today's.
        if (toDayPosition in sign.welfareList.indices) {
            if (sign.welfareList[toDayPosition].status != "signed") {
                currentDay = days[toDayPosition]
                (currentDay as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.color_FF758B)
                )
                dayRewards[toDayPosition].setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                dayTitles[toDayPosition].setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
        }

        sign.welfareList.forEachIndexed { index, checkInDay ->
            // 设定奖励数额
            dayRewards[index].text = "${checkInDay.premium}"

            // 已签到
            dayCheckedList[index].visibility = if (checkInDay.status == "signed") View.VISIBLE else View.GONE

            // Today's card gets the listener whatever its status. Every other card keeps the null
            // listener set in the reset loop.
            if (toDayPosition == index) {
                days[index].setOnClickListener(
                    CheckInClickListener(checkInDay, this)
                )
            }
        }
        // Starts 800 ms after binding, then shrinks currentDay from 1.17x to 1.0x over another 800
        // ms, finishing about 1.6 s after binding.
        // A page whose today is already signed has no current day to animate.
        postDelayed({
            ObjectAnimator
                .ofPropertyValuesHolder(
                    currentDay ?: return@postDelayed,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.17f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.17f, 1.0f),
                )
                .apply {
                    duration = 800
                    interpolator = LinearInterpolator()
                }.start()
        }, 800)

        // The listener is read on each tap, so a checkRuleListener assigned after binding still
        // takes effect.
        binding.checkRule.setOnClickListener {
            checkRuleListener?.invoke()
        }
    }
}
