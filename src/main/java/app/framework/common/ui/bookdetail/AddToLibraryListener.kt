/*
 * Toggles the current book's shelf membership, choosing the branch by the fragment's hasLoaded
 * flag, which BookFavSubscriber keeps in sync. Removal runs as a Completable on the io scheduler
 * and sends an event-bus message when it ends, whether it succeeded or failed. Adding goes through
 * the shelf repository with error and finish hooks, then logs add-to-shelf analytics.
 */
package app.framework.common.ui.bookdetail

import com.bumptech.glide.g_2
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.Completable
import rx.RxSchedulers

internal class AddToLibraryListener(private val fragment: BookDetailFragment) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    if (fragment.hasLoaded) {
      // Already in the library: remove it from the shelf.
      with(fragment.bookDetailViewModel) {
        // The subscription is added to the view model's disposables, so it is held with the
        // model's other work.
        disposables.add(Completable
            .fromAction(this::removeFromBookShelf)
            .subscribeOn(RxSchedulers.io)
            .doFinally(this::sendEventBus)
            .subscribe())

      }
    } else {
      with(fragment.bookDetailViewModel) {
        // Both subscribe callbacks are empty because doOnError and doFinally do the handling; the
        // error consumer keeps RxJava from reporting the failure as unhandled.
        disposables.add(bookShelfRepository.add(bookId)
            .subscribeOn(RxSchedulers.io)
            .doOnError(this::onAddShelfError)
            .doFinally(this::onAdShelfFinish)
            .subscribe({}, {}))
      }
      with(AnalyticsRegistry) {
        currentBookId = fragment.bookId

        mFbLogger.logEvent("fb_mobile_add_to_wishlist", g_2.i("position" to "detail"))

        mAnalytics.trackAddToShelf()

        SensorsAnalytics.trackAddToLibrary(id = fragment.bookId,
            status = fragment.book?.status.toString(), isSave = true, position = "1")
      }

    }

  }
}
