/*
 * Copies the view model's subscribed chapter ids into the adapter's unlocked collection and
 * mirrors its all-subscribed flag. Ids are only added, never removed.
 */
package app.framework.common.ui.reader

import kotlin.Pair

internal class SubscribeIdsHandler(private val fragment: ReaderFragment) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    Pair(fragment.viewModel.subscribeIds, fragment.viewModel.isSubscribedAll).also { (array, allSubscribed) ->
      fragment.mAdapter.apply {
        unlockedChapterIds.addAll(array)
        allUnlocked = allSubscribed
      }
    }
  }
}
