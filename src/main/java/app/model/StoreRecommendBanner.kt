/*
 * Holds one store banner's ids, title, description, image link, click link and default popup
 * position.
 */
package app.model

data class StoreRecommendBanner(
    val id: String,
    val dataType: String,
    val title: String,
    val desc: String,
    val appLink: String,//点击的链接
    val img: String,//banner图片链接
    val popPosition: String,//弹窗默认位置
    val eventId: String,
    val groupId: String,
)
