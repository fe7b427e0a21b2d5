package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class AddToLibraryListener(private val fragment: BookDetailFragment) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    // hasLoaded mirrors the shelf state set by BookFavSubscriber, so this click toggles between
    // remove and add.
    if (fragment.hasLoaded) {
      // Already in the library: remove it from the shelf.
      with(fragment.bookDetailViewModel) {
        // Removal runs on the io scheduler; sendEventBus runs once it completes or fails.
        disposables.add(Completable
            .fromAction(this::removeFromBookShelf)
            .subscribeOn(Schedulers.io())
            .doFinally(this::sendEventBus)
            .subscribe())

      }
    } else {
      with(fragment.bookDetailViewModel) {
        disposables.add(bookShelfRepository.addToDefaultLibrary(bookId)
            .subscribeOn(Schedulers.io())
            .doOnError(this::onAddShelfError)
            .doFinally(this::onAdShelfFinish)
            .subscribe())
      }
      // Analytics are sent as soon as the add is requested, before it succeeds.
      with(AnalyticsRegistry) {
        mFbLogger.logEvent("fb_mobile_add_to_wishlist", bundleOf("position" to "detail"))

        mAnalytics.addToWishlistDetail()

        SensorsAnalytics.trackAddToLibrary(bookId = fragment.bookId,
            status = fragment.book?.status.toString(), isUserAdd = true, position = "1")
      }

    }

  }
}
