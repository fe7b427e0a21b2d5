package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommend

/** Builder type of TitleItemModel_, in the form of an Epoxy-generated builder interface. */
interface TitleItemModelBuilder {
    fun listener(listener: ((String) -> Unit)?): TitleItemModelBuilder

    fun margin(margin: Int): TitleItemModelBuilder

    fun recommend(recommend: StoreRecommend?): TitleItemModelBuilder
}
