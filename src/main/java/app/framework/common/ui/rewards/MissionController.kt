/*
 * Builds the rewards screen as an Epoxy list from separately set pieces: a check-in card, an ads
 * group, a one-time task group with an optional point store entry, a daily task group and a
 * closing active-center link. Each data setter stores its data and requests a rebuild. The mark
 * methods rewrite an item's status in the stored copies, so the next build shows the change
 * without new data. Clicks leave through the listener fields, which callers set with the setOn
 * methods. Both titles are lateinit and must be set before any build that draws their group.
 */
package app.framework.common.ui.rewards

import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItemModel
import app.framework.common.ui.rewards.epoxy.MissionCheckInItemModel
import app.framework.common.ui.rewards.epoxy.MissionGroupModel
import app.framework.common.ui.rewards.epoxy.MissionTaskModel
import app.framework.common.ui.rewards.epoxy.PointStoreModel
import app.framework.common.ui.rewards.epoxy.ToActiveCenterModel
import app.model.BenefitItem
import app.model.CheckInDay
import app.model.WelfareSign
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ads.AdConfig

class MissionController : EpoxyController() {
    /**
     * Check-in data; setAds also checks it to decide whether to rebuild.
     */
    private var sign: WelfareSign? = null
    private var adList: List<AdConfig>? = null
    /**
     * Mutable copies made by the setters, so the mark methods can replace entries in place.
     */
    private var dailyList: MutableList<BenefitItem>? = null
    private var onceList: MutableList<BenefitItem>? = null
    private var pointStore: BenefitItem? = null
    /**
     * Count of "signed" days, refreshed only by markChecked, so it stays 0 until that runs.
     */
    private var mCheckedDays: Int = 0
    /**
     * Index of today's day in welfareList, or -1 when no date matches, since indexOfFirst returns
     * -1 for no match.
     */
    private var mCurrentPosition: Int = 0
    private lateinit var advancedTitle: String
    private lateinit var dailyTitle: String
    private var adClickedListener: ((adList: List<AdConfig>) -> Unit)? = null
    private var dailyListener: ((benefit: BenefitItem) -> Unit)? = null
    private var pointStoreListener: (() -> Unit)? = null
    private var signListener: MissionCallback? = null
    private var toActiveCenterListener: (() -> Unit)? = null

    override fun buildModels() {
        sign?.let {
            // Recomputed on every build, so markChecked always uses the position found in the
            // latest sign.
            mCurrentPosition = it.welfareList.indexOfFirst { item -> item.date == it.todayDate }
            MissionCheckInItemModel()
                .missionCheckInId()
                .sign(it)
                .todayPosition(mCurrentPosition)
                .checkInListener { item ->
                    if (item.status != "signed") {
                        signListener?.onDataLoaded(item)
                    }
                }.checkRuleListener {
                    signListener?.onRefresh()
                }.addTo(this)
        }

        // An empty list is treated like no list, so no blank ads group is drawn.
        adList?.takeIf { it.isNotEmpty() }?.let { list ->
            MissionAdsGroupItemModel().pointWallId()
                .ads(list)
                .listener { list -> adClickedListener?.invoke(list) }
                .addTo(this)
        }

        onceList?.let { list ->
            MissionGroupModel().withId("missionOnceGroup")
                .title(advancedTitle)
                .models(list.mapIndexed { index, input ->
                    MissionTaskModel()
                        .withId("missionDaily${input.id} $index")
                        .benefit(input)
                        .listener { item -> dailyListener?.invoke(item) }
                }.toMutableList<EpoxyModel<*>>().apply {
                    // The point store entry goes last inside the one-time group, so it only
                    // appears when onceList is set.
                    pointStore?.let {
                        add(
                            PointStoreModel().withId()
                                .benefit(it)
                                .listener {
                                    pointStoreListener?.invoke()
                                }
                        )
                    }
                })
                .addTo(this)
        }

        dailyList?.let { list ->
            MissionGroupModel().withId("missionDailyGroup")
                .title(dailyTitle)
                .models(list.mapIndexed { index, benefit ->
                    MissionTaskModel()
                        .withId("missionDaily${benefit.id} $index")
                        .benefit(benefit)
                        .listener { item -> dailyListener?.invoke(item) }
                })
                .addTo(this)
        }

        ToActiveCenterModel().withId()
            .listener {
                toActiveCenterListener?.invoke()
            }
            .addTo(this)
    }

    /**
     * Marks today's day as signed on a copied list and stores a new WelfareSign, leaving the old
     * sign's list untouched. With no matching date the position is -1, fails the indices check and
     * nothing changes.
     */
    fun markChecked() {
        sign?.let {
            val list: MutableList<CheckInDay> = ArrayList()
            list.addAll(it.welfareList)
            val position = mCurrentPosition
            if (position !in list.indices) return@let
            list[position] = list[position].copy(status = "signed")
            val reset = WelfareSign(
                list,
                it.bgCover,
                it.todayPremium,
                it.tomorrowPremium,
                it.todayDate
            )
            sign = reset
            // For example, three earlier signed days plus today give 4.
            mCheckedDays = reset.welfareList.count { v -> v.status == "signed" }
            requestModelBuild()
        }
    }

    /**
     * Sets every entry whose id matches in either list to "already_received"; negative ids are
     * ignored. Each non-null list requests its own rebuild.
     */
    fun markFinished(benefitId: Int) {
        if (benefitId < 0) return
        onceList?.let { list ->
            list.forEachIndexed { i, v ->
                if (v.id == benefitId) {
                    list[i] = v.copyWithStatus("already_received")
                }
            }
            requestModelBuild()
        }
        dailyList?.let { list ->
            list.forEachIndexed { i, v ->
                if (v.id == benefitId) {
                    list[i] = v.copyWithStatus("already_received")
                }
            }
            requestModelBuild()
        }
    }

    /**
     * Walks both lists the same way as markFinished, but sets matching entries to "receive".
     */
    fun markReady(benefitId: Int) {
        if (benefitId < 0) return
        onceList?.let { list ->
            list.forEachIndexed { i, v ->
                if (v.id == benefitId) {
                    list[i] = v.copyWithStatus("receive")
                }
            }
            requestModelBuild()
        }
        dailyList?.let { list ->
            list.forEachIndexed { i, v ->
                if (v.id == benefitId) {
                    list[i] = v.copyWithStatus("receive")
                }
            }
            requestModelBuild()
        }
    }

    fun setAds(ads: List<AdConfig>) {
        // With no check-in yet, the ads are stored but only drawn on the build that setCheckIn
        // triggers.
        adList = ads
        if (sign != null) {
            requestModelBuild()
        }
    }

    fun setCheckIn(sign: WelfareSign) {
        this.sign = sign
        requestModelBuild()
    }

    fun setDailyList(dailyList: List<BenefitItem>) {
        // Copied into a mutable list so the mark methods can edit it without touching the caller's
        // list.
        this.dailyList = dailyList.toMutableList()
        requestModelBuild()
    }

    fun setOnceList(onceList: List<BenefitItem>) {
        this.onceList = onceList.toMutableList()
        requestModelBuild()
    }

    fun setPointStore(pointStore: BenefitItem) {
        this.pointStore = pointStore
        requestModelBuild()
    }

    fun updateCheckStatus(checkedSignIn: Boolean) {

    }

    fun getCheckedDays(): Int {
        return mCheckedDays
    }

    /**
     * Must be called before any build with onceList set, because reading an unset lateinit throws.
     */
    fun setAdvancedTitle(title: String) {
        advancedTitle = title
    }

    /**
     * Likewise must be called before any build with dailyList set.
     */
    fun setDailyTitle(title: String) {
        dailyTitle = title
    }

    fun setOnAdClickedListener(adClickedListener: (adList: List<AdConfig>) -> Unit) {
        this.adClickedListener = adClickedListener
    }

    fun setOnDailyListener(dailyListener: (benefit: BenefitItem) -> Unit) {
        this.dailyListener = dailyListener
    }

    fun setOnPointStoreListener(Listener: () -> Unit) {
        pointStoreListener = Listener
    }

    fun setOnSignListener(signListener: MissionCallback) {
        this.signListener = signListener
    }

    fun setOnToActiveCenterListener(toActiveCenterListener: () -> Unit) {
        this.toActiveCenterListener = toActiveCenterListener
    }
}
