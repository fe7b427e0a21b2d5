/*
 * Shows CommentFragment full screen in the content view and passes the book id extra on as the
 * fragment's "book_id" argument.
 */
package app.framework.common.ui.comment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import app.framework.common.BaseActivity

class CommentActivity : BaseActivity() {
    companion object {
        val BOOK_ID = "book_id"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the fragment always gets a non-null
        // argument.
        val bookId = intent.getStringExtra(BOOK_ID) ?: ""
        val fragment: Fragment = CommentFragment()
        // The literal key matches BOOK_ID's value.
        fragment.arguments = Bundle().apply { putString("book_id", bookId) }
        supportFragmentManager.commit {
            replace(
                android.R.id.content,
                fragment
            )
        }
    }
}
