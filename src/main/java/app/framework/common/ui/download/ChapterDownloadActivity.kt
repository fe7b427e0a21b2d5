/*
 * Hosts a ChapterDownloadFragment in the activity's content area and passes it the book id, the
 * starting chapter id and the book name from the launching intent. Result code 1 with the starting
 * chapter id is set as soon as the activity is created. The caller gets that result however the
 * screen is closed. Launcher builds the intent using the same extra keys that onCreate reads.
 */
package app.framework.common.ui.download

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

class ChapterDownloadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(1, Intent().apply {
            // A missing starting chapter id reads as 0.
            putExtra("chapter_id", intent.getIntExtra("begin_chapter_id", 0))
        })
        // After recreation the fragment manager restores the fragment by itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val fragment = ChapterDownloadFragment()
        fragment.arguments = bundleOf(
            Pair("book_id", intent.getIntExtra("book_id", 0)),
            Pair("begin_chapter_id", intent.getIntExtra("begin_chapter_id", 0)),
            Pair("book_name", intent.getStringExtra("book_name") ?: "")
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    class Launcher {
        fun start(context: Context, bookId: Int, beginChapterId: Int?, bookName: String?) {
            context.startActivity(Intent(context, ChapterDownloadActivity::class.java).apply {
                putExtra("book_id", bookId)
                // The nullable Int goes in as a boxed value; when it is null, getIntExtra later
                // falls back to 0.
                putExtra("begin_chapter_id", beginChapterId)
                putExtra("book_name", bookName ?: "")
            })
        }
    }

    companion object {
        @JvmStatic
        val launcher = Launcher()
    }
}
