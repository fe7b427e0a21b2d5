/*
 * Extends ReaderSettings with session, token, flag and timestamp accessors. Most return their
 * values directly, while getUserInfo and getUserSettings deliver theirs once through a Single.
 */
package repository

import app.model.ActOperation
import app.model.AppVersionNew
import io.reactivex.Single

interface SessionStore : ReaderSettings {
    fun setDarkMode(enabled: Boolean)
    fun getDistinctId(): String
    fun getUserInfo(): Single<ActOperation>
    fun clearCache()
    fun saveDeviceId(str: String)
    /**
     * A read-only property rather than a function, so implementations provide it as a getter or a
     * stored value.
     */
    val isVip: Boolean
    fun getSessionExpiry(): Long
    fun resetSettings()
    fun getToken(): String
    fun refreshSession()
    fun getLastReadTime(): Long
    fun isDarkMode(): Boolean
    fun getUserSettings(): Single<AppVersionNew>
    fun getLastSyncTime(): Long
    fun isFirstLaunch(): Boolean
    fun clearToken()
    fun isNotificationOn(): Boolean
    fun getLastOpenTime(): Long
    fun saveToken(token: String)
    fun markFirstLaunch()
    fun isLoggedIn(): Boolean
    fun saveSettings()
    fun saveUserId(id: String)
    fun clearSession()
    fun isAutoBuy(): Boolean
    fun isPushEnabled(): Boolean

    fun getFontSize(): Long

    fun needsPrivacyAgreement(): Boolean

    fun setPrivacyAgreed()
}
