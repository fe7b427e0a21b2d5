/*
 * Maps a recommendation to the ids of its books, in data order.
 */
package app.framework.common.ui.library

import app.model.Recommend

internal object RecommendDialogBookIds : (Recommend) -> List<Int> {
  override fun invoke(recommend: Recommend): List<Int> {
    return recommend.data.map { it.id }
  }
}
