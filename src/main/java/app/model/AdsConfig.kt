/*
 * Pairs a Long update timestamp with the list of ad configuration items.
 */
package app.model

data class AdsConfig(
    val updateTime: Long,   // 更新时间
    val ads: List<AdConfigItem>
)
