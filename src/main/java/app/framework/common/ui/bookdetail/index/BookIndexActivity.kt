/*
 * Shows BookIndexFragment as the whole screen, passing the book id from start's intent extra into
 * the fragment's arguments under the same "book_id" key.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class BookIndexActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null)
            supportFragmentManager.commit {
                // A missing extra becomes an empty id instead of null, so the argument handed to
                // the fragment is never null.
                val bookId = intent.getStringExtra("book_id") ?: ""
                add(
                    android.R.id.content,
                    BookIndexFragment().apply {
                        arguments = Bundle().apply { putString("book_id", bookId) }
                    }
                )
            }
    }

    companion object {
        /**
         * Sets the exact extra key that onCreate reads back.
         */
        fun start(context: Context, bookId: String) {
            context.startActivity(Intent(context, BookIndexActivity::class.java).apply {
                putExtra("book_id", bookId)
            })
        }
    }
}
