/*
 * Reflects whether the book is in the library by swapping the add button's icon and setting
 * hasLoaded, which AddToLibraryListener reads to pick between removing and adding.
 */
package app.framework.common.ui.bookdetail

import com.ficcaopop.com.R

internal class BookFavSubscriber(private val fragment: BookDetailFragment) : (Boolean) -> Unit {

  override fun invoke(p1: Boolean) {
    if (p1) {
      fragment.binding!!.bookDetailAdd.setImageResource(R.drawable.ic_book_detail_in_library)
      fragment.hasLoaded = true
    } else {
      fragment.binding!!.bookDetailAdd.setImageResource(R.drawable.ic_book_detail_add_to_library)
      fragment.hasLoaded = false
    }
  }

}
