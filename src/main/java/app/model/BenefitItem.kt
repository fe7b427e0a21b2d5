/*
 * Holds one benefit task entry as an immutable data class, with its reward, progress, ad and link
 * fields.
 */
package app.model

data class BenefitItem(
    val id: Int,
    val unit: String,
    val rewardValue: Int,
    val statusCode: String,
    val taskName: String,
    val desc: String,
    val icon: String,
    val max: Int,
    val progress: Int,
    val progressUnit: String,
    val actionName: String,
    val action: String,
    val adType: Int,
    val adId: String,
    val url: String,
    val deepLink: String,
    val taskType: Int
) {



    /**
     * 复制一个相同字段但状态被修改后的 BenefitItem
     */
    fun copyWithStatus(newStatus: String): BenefitItem {
        // copy keeps every other field, so the original instance is left unchanged.
        return this.copy(statusCode = newStatus)
    }
}
