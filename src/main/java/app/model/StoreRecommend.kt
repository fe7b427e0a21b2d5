/*
 * Describes one section of the store recommendation feed: its title text, a type code, time values
 * and the lists of content it can hold, namely books, topics, banners, categories, channels, top
 * tags, navigations and rank titles.
 */
package app.model

import com.elritix.domain.model.State

data class StoreRecommend(
    val name: String,//分类名
    val subtitle: String,// 1小标题
    val books: List<Book>,// 1书籍列表
    val topics: List<Topic>,// 1主题列表
    val type: Int,// 1类型
    val limitTime: Long,// 1到期时间
    val posId: Int,// 1分类ID
    val banners: List<StoreRecommendBanner>,// 1轮播数据
    val category: List<StoreCategory>,// 1分类
    val categoryNew: List<StoreCategoryNew>,
    val actionName: String,// 1链接文案
    val action: String,//拓展数据
    val discountTime: Long,// 1折扣时间
    val nextId: Int,// 1分类ID
    val channels: List<Channel>,// 1频道列表
    val topTags: List<TopTag>,
    //顶部tag导航
    val navigations: List<StoreNavigation>,
    val showType: String,
    val showNum: Int,
    val totalNum: Int,
    val posName: String,
    val rankTitleList: List<RankTitle>
) {
    init {
        val state = State.SUCCESS
    }
}
