/*
 * Opens EndActivity for the fragment's book and passes its id under the "book_id" extra; the Unit
 * argument carries no data.
 */
package app.framework.common.ui.reader

import android.content.Intent
import app.framework.common.ui.reader.end.EndActivity

internal class StartEndActionHandler(private val fragment: ReaderFragment) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    val context = fragment.requireContext()
    val bookId = fragment.bookId
    val intent = Intent(context, EndActivity::class.java)
    intent.putExtra("book_id", bookId)
    context.startActivity(intent)
  }
}
