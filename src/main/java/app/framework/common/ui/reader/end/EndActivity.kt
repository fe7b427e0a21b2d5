/*
 * Hosts the end-of-book page by placing an EndFragment in the content view and passing it the book
 * id from the launching intent.
 */
package app.framework.common.ui.reader.end

import android.os.Bundle
import app.framework.common.BaseActivity

class EndActivity : BaseActivity() {
    var bookId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Becomes -1 when the intent carries no book id.
        bookId = intent.getIntExtra("book_id", -1)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content,
            EndFragment().apply {
                arguments = Bundle().apply { putInt("book_id", bookId) }
            },
            null
        )
        transaction.commit()
    }

    companion object EndActivityCompanion {

    }
}
