/*
 * True only when the recommendation's data list holds at least one entry.
 */
package app.framework.common.ui.library

import app.model.Recommend

private object RecommendDialogNonEmptyFilter : (Recommend) -> Boolean {
  override fun invoke(recommend: Recommend): Boolean {
    return !recommend.data.isEmpty()
  }
}
