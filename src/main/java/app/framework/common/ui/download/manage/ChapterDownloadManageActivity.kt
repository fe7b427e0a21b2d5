/*
 * Shows ChapterDownloadManageFragment in the content area and passes it the book id from the
 * launching intent.
 */
package app.framework.common.ui.download.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity

class ChapterDownloadManageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        // A missing extra gives 0, which is forwarded unchanged in the fragment arguments.
        val bookId = intent.getIntExtra("book_id", 0)
        val fragment: Fragment = ChapterDownloadManageFragment()
        fragment.arguments = Bundle().apply {
            putInt("book_id", bookId)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        /**
         * The extra key here must match the one read in onCreate.
         */
        fun start(context: Context, bookId: Int) {
            context.startActivity(
                Intent(context, ChapterDownloadManageActivity::class.java).apply {
                    putExtra("book_id", bookId)
                }
            )
        }
    }
}
