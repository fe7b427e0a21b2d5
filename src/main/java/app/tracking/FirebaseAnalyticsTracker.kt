/*
 * Forwards each app interaction reported through the platform analytics interface to Firebase
 * Analytics as one logged event, each method mapping to a fixed event name and, for some, a small
 * parameter Bundle. A single FirebaseAnalytics instance is obtained at construction and shared by
 * every method; there is no other state and no required call order. Most events carry either no
 * parameters or a "position" string that is either passed in or fixed to a screen such as
 * "detail", "featured" or "menu". Several methods share an event name: some differ only in their
 * position parameter, and some log exactly the same event.
 */
package app.tracking

import androidx.core.os.bundleOf

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.platform_api.PlatformAnalytics
import java.math.BigDecimal
import java.math.RoundingMode

class FirebaseAnalyticsTracker(
    context: Context,
) : PlatformAnalytics {
    @JvmField val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun homeGuessClick() = analytics.logEvent("home_guess_click", null)
    override fun genresBookClick() = analytics.logEvent("genres_book_click", null)
    override fun genresClick() = analytics.logEvent("genres_click", null)
    override fun bannerClick(type: String) = analytics.logEvent("banner_click", bundleOf("position" to type))
    override fun featuredNotificationClick() = analytics.logEvent("featured_notification_click", bundleOf("position" to "featured"))
    /**
     * Both comment events are pinned to position "detail", so they match the same event sent with
     * that position from elsewhere.
     */
    override fun commentNewDetail() = analytics.logEvent("comment_new", bundleOf("position" to "detail"))
    override fun commentLikeDetail() = analytics.logEvent("comment_like", bundleOf("position" to "detail"))
    override fun detailCommentMore() = analytics.logEvent("detail_comment_more", null)
    override fun detailTopfunsClick() = analytics.logEvent("detail_topfuns_click", null)
    /**
     * An empty type logs "share" with no parameters at all rather than an empty position, so the
     * two cases stay distinguishable.
     */
    override fun share(type: String) = analytics.logEvent("share", if (type.isNotEmpty()) bundleOf("position" to type) else null)
    override fun addToWishlistDetail() = analytics.logEvent("add_to_wishlist", bundleOf("position" to "detail"))
    override fun sendGiftClick(type: String) = analytics.logEvent("send_gift_click", bundleOf("position" to type))
    override fun detailWriterClick() = analytics.logEvent("detail_writer_click", null)
    override fun detailWriterBookClick() = analytics.logEvent("detail_writer_book_click", null)
    override fun helpCenterClick() = analytics.logEvent("help_center_click", null)
    override fun libBookLongClick(dir: Boolean) = analytics.logEvent("lib_book_long_click", bundleOf("dir" to dir))
    override fun libEditClick() = analytics.logEvent("lib_edit_click", null)
    override fun libHistoryClick() = analytics.logEvent("lib_history_click", null)
    override fun homeGuessTagClick() = analytics.logEvent("home_guess_tag_click", null)
    /**
     * Despite the parameter name, the flag is sent under the key "auto".
     */
    override fun unlockBook(chapter: Boolean) = analytics.logEvent("unlock_book", bundleOf("auto" to chapter))
    override fun addToCart(type: String) = analytics.logEvent("add_to_cart", bundleOf("type" to type))
    override fun purchase(
        amount: Long,
        currency: String,
    ) {
        // Divides the amount by one million as a Double, then rounds half up to five decimal
        // places: 4_990_000 becomes 4.99, and 1_234_567 becomes 1.234567 and then 1.23457.
        val rounded =
            BigDecimal(amount / 1_000_000.toDouble())
                .setScale(5, RoundingMode.HALF_UP)
                .toDouble()
        // An explicit Bundle puts the value in as a double and the currency as a string, under the
        // standard "value" and "currency" parameter names.
        analytics.logEvent(
            "purchase",
            Bundle().apply {
                putDouble("value", rounded)
                putString("currency", currency)
            },
        )
    }

    /**
     * Logs the same parameterless event as addToWishlistOther and addToWishlistLibrary, so these
     * three cannot be told apart; only addToWishlistDetail adds position "detail".
     */
    override fun addToWishlist() = analytics.logEvent("add_to_wishlist", null)
    /**
     * searchFeatured and search share the "search" event, and only the featured call carries a
     * position.
     */
    override fun searchFeatured() = analytics.logEvent("search", bundleOf("position" to "featured"))
    override fun search() = analytics.logEvent("search", null)
    /**
     * Identical to calling tagsClick("detail").
     */
    override fun tagsClickDetail() = analytics.logEvent("tags_click", bundleOf("position" to "detail"))
    override fun tagsClick(type: String) = analytics.logEvent("tags_click", bundleOf("position" to type))
    override fun homeChannelClick(name: String) = analytics.logEvent("home_channel_click", bundleOf("name" to name))
    override fun homeRankingMore() = analytics.logEvent("home_ranking_more", null)
    override fun addToWishlistOther() = analytics.logEvent("add_to_wishlist", null)
    override fun earnRewardClickMenu() = analytics.logEvent("earn_reward_click", bundleOf("position" to "menu"))
    override fun rankingClick(type: String) = analytics.logEvent("ranking_click", bundleOf("position" to type))
    /**
     * The total is sent as an Int parameter named "count".
     */
    override fun unlockBulk(total: Int) = analytics.logEvent("unlock_bulk", bundleOf("count" to total))
    override fun unlockBulkClick() = analytics.logEvent("unlock_bulk_click", null)
    override fun levelUp() = analytics.logEvent("level_up", null)
    override fun viewPay(pay: String) = analytics.logEvent("view_pay", bundleOf("position" to pay))
    override fun login() = analytics.logEvent("login", null)
    override fun channelListClick() = analytics.logEvent("channel_list_click", null)
    override fun channelListTagClick() = analytics.logEvent("channel_list_tag_click", null)
    override fun channelRankingMore() = analytics.logEvent("channel_ranking_more", null)
    override fun channelRecommendMore() = analytics.logEvent("channel_recommend_more", null)
    override fun recommendBookClick(type: String) = analytics.logEvent("recommend_book_click", bundleOf("position" to type))
    override fun readingPrefClick() = analytics.logEvent("reading_pref_click", null)
    override fun settingsClick() = analytics.logEvent("settings_click", null)
    override fun tagBookClick() = analytics.logEvent("tag_book_click", null)
    override fun libUpdateCollectionName() = analytics.logEvent("lib_update_collection_name", null)
    override fun detailAuthorClick() = analytics.logEvent("detail_author_click", null)
    override fun addToWishlistLibrary() = analytics.logEvent("add_to_wishlist", null)
    override fun mineNotificationClick() = analytics.logEvent("mine_notification_click", null)
    override fun mineRatingClick() = analytics.logEvent("mine_rating_click", null)
    override fun profileUpdateAvatar() = analytics.logEvent("profile_update_avatar", null)
    override fun mineProfileClick() = analytics.logEvent("mine_profile_click", null)
    override fun detailCatalogClick() = analytics.logEvent("detail_catalog_click", null)
    override fun detailRead() = analytics.logEvent("detail_read", null)
    /**
     * The event name puts "detail" first, unlike the method name.
     */
    override fun reportDetailClick(type: String) = analytics.logEvent("detail_report_click", bundleOf("position" to type))
    /**
     * Identical to calling recommendBookClick("detail").
     */
    override fun recommendBookClickDetail() = analytics.logEvent("recommend_book_click", bundleOf("position" to "detail"))
    override fun libDiaMenuRead() = analytics.logEvent("lib_dia_menu_read", null)
    override fun libDiaMenuDetail() = analytics.logEvent("lib_dia_menu_detail", null)
    override fun libDeleteBook() = analytics.logEvent("lib_delete_book", null)
    override fun libDiaMenuCatalog() = analytics.logEvent("lib_dia_menu_catalog", null)
    override fun libDiaMenuMoveOut() = analytics.logEvent("lib_dia_menu_move_out", null)
    override fun libDiaMenuDelete() = analytics.logEvent("lib_dia_menu_delete", null)
    override fun libDragSort() = analytics.logEvent("lib_drag_sort", null)
    override fun mineLoginSkip() = analytics.logEvent("mine_login_skip", null)
    override fun homeRecommendMore() = analytics.logEvent("home_recommend_more", null)
}
