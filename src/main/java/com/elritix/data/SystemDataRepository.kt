/*
 * Implements SessionStore over a CoreStore. Most members pass a fixed key, sometimes suffixed with
 * the current user id, to one of the sessionStore.cache methods. Many methods come in pairs that
 * share a key, so renaming a key string in one method breaks its partner. The three network
 * methods take a Single from remoteProvider.api, pass it through
 * ExceptionTransform.SingleErrorResolver and then map the model to an app model. saveFontType is
 * the only setter that goes to MMKV directly rather than through the cache.
 */
package com.elritix.data

import app.model.ActOperation
import app.model.AppVersionNew
import app.model.Message
import com.tencent.mmkv.MMKV
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.ExceptionTransform
import repository.SessionStore
import io.reactivex.Single as s_2

class SystemDataRepository(
    val sessionStore: CoreStore
) : SessionStore {

    // Lifetime of the cached ads config in milliseconds (30 minutes).
    val cacheTtl: Int = 1800000

    /**
     * Shares 'distinct_id' with saveUserId and passes '' as its second argument.
     */
    override fun getDistinctId(): String {
        val a1 = sessionStore.cache
        return a1.j("distinct_id", "")
    }

    /**
     * Uses the same key as isDarkMode and passes true here, while isDarkMode passes false.
     */
    override fun clearSession() {
        sessionStore.cache.r("show_library_long_click_guide", true)
    }

    override fun isDarkMode(): Boolean {
        return sessionStore.cache.k("show_library_long_click_guide", false)
    }

    /**
     * Pairs with isFirstLaunch on 'show_recommend_dialog': this method passes false and that one
     * passes true.
     */
    override fun markFirstLaunch() {
        sessionStore.cache.r("show_recommend_dialog", false)
    }

    override fun getToken(): String {
        return sessionStore.cache.j("ab_test_position", "home")
    }

    override fun isAutoBuy(): Boolean {
        return sessionStore.cache.k("show_reading_mode_guide", false)
    }

    /**
     * Passes value under 'show_paragraph_comments', which is also the key showParagraphComments
     * uses.
     */
    override fun setDarkMode(value: Boolean) {
        sessionStore.cache.r("show_paragraph_comments", value)
    }

    override fun getFontSize(): Long {
        return sessionStore.cache.i("last_remind_login_time")
    }

    /**
     * Passes the current epoch ms to cache.p under 'last_remind_login_time', which is the key
     * getFontSize uses.
     */
    override fun saveSettings() {
        val a1 = sessionStore.cache
        a1.p("last_remind_login_time", System.currentTimeMillis())
    }

    override fun isLoggedIn(): Boolean {
        return sessionStore.cache.k("show_mine_guide", false)
    }

    /**
     * Passes false under 'is_first_open', which is the key isVip uses with true.
     */
    override fun refreshSession() {
        sessionStore.cache.r("is_first_open", false)
    }

    override fun saveFontType(fontSize: Int) {
        // Written straight to the default MMKV instance.
        MMKV.defaultMMKV().encode("reader_text_font_type", fontSize)
    }

    /**
     * The key is per user: if getUserId() returns 42, the key is 'last_got_vip_rewards_time:42'.
     * getLastReadTime and resetVipRewardsTime use the same key.
     */
    override fun clearToken() {
        sessionStore.cache.p("last_got_vip_rewards_time:" + sessionStore.getUserId(), System.currentTimeMillis())
    }

    override fun isFirstLaunch(): Boolean {
        return sessionStore.cache.k("show_recommend_dialog", true)
    }

    /**
     * Passes true under 'show_library_drag_guide', which is the key isPushEnabled uses with false.
     */
    override fun clearCache() {
        sessionStore.cache.r("show_library_drag_guide", true)
    }

    override fun getUserSettings(): s_2<AppVersionNew> {
        return sessionStore.remoteProvider.api.getAppVersionUpdateTips()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { AppVersionNewMapper(it) }
    }

    override fun saveUserId(id: String) {
        val a1 = sessionStore.cache
        a1.q("distinct_id", id)
    }

    override fun getSessionExpiry(): Long {
        return sessionStore.cache.i("show_push_notice")
    }

    override fun getUserInfo(): s_2<ActOperation> {
        return sessionStore.remoteProvider.api.getSystemWarning()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ActOperationMapper(it) }
    }

    override val isVip: Boolean
        get() = sessionStore.cache.k("is_first_open", true)

    /** True until the user accepts the privacy agreement (setPrivacyAgreed). */
    override fun needsPrivacyAgreement(): Boolean = !sessionStore.cache.k("privacy_agreed", false)

    override fun setPrivacyAgreed() {
        sessionStore.cache.r("privacy_agreed", true)
    }

    /** The stored last-open time (epoch ms); 0 while none is stored. */
    override fun getLastOpenTime(): Long = sessionStore.cache.i("last_open_time")

    override fun getLastReadTime(): Long {
        val a1 = sessionStore.cache
        val userId = sessionStore.getUserId()
        return a1.i("last_got_vip_rewards_time:$userId")
    }

    override fun isNotificationOn(): Boolean {
        return sessionStore.cache.k("is_first_update_channel", true)
    }

    override fun isPushEnabled(): Boolean {
        return sessionStore.cache.k("show_library_drag_guide", false)
    }

    /**
     * A blank token such as '  ' changes nothing. Any other token passes false for
     * 'is_first_update_channel', the key isNotificationOn uses, and passes the token itself under
     * 'sensors_channel'.
     */
    override fun saveToken(token: String) {
        val a1 = sessionStore.cache
        val str = token
        if (!str.isBlank()) {
            a1.r("is_first_update_channel", false)
            a1.q("sensors_channel", token)
        }
    }

    /**
     * Goes through the cache with 0 as the second argument, while saveFontType uses
     * MMKV.defaultMMKV() directly under the same key name.
     */
    override fun fontType(): Int {
        return sessionStore.cache.h("reader_text_font_type", 0)
    }

    override fun getLastSyncTime(): Long {
        val a1 = sessionStore.cache
        val userId = sessionStore.getUserId()
        return a1.i("system_warn_close_time:$userId")
    }

    override fun saveDeviceId(id: String) {
        val a1 = sessionStore.cache
        a1.q("ab_test_position", id)
    }

    override fun resetSettings() {
        sessionStore.cache.r("show_reading_mode_guide", true)
    }

    /**
     * A null openId is sent as an empty string, and the second API argument is always empty.
     */
    fun bindAppId(openId: String?, type: String, appId: String): s_2<Message> {
        val single = sessionStore.remoteProvider.api.reportAppId(openId ?: "", "", type, appId)
            .compose(ExceptionTransform.SingleErrorResolver())
        return single.map { model: MessageModel -> ModelMappers.message(model) }
    }

    /**
     * Passes 0L under the same per-user key that clearToken sets to the current time.
     */
    fun resetVipRewardsTime() {
        sessionStore.cache.p("last_got_vip_rewards_time:" + sessionStore.getUserId(), 0L)
    }

    override fun showParagraphComments(): Boolean {
        return sessionStore.cache.k("show_paragraph_comments", true)
    }
}
