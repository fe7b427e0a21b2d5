/*
 * Applies the same test as RecommendDialogFilter: true only when the recommendation's data list is
 * not empty.
 */
package app.framework.common.ui.library

import app.model.Recommend

/**
 * 空状态推荐做列表更新
 */
internal data object RecommendListFilter : Function1<Recommend, Boolean> {
    override fun invoke(it: Recommend): Boolean {
        return it.data.isNotEmpty()
    }
}
