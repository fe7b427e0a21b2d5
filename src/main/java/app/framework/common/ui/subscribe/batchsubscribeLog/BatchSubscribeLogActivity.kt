/*
 * Opens the batch-unlock log screen: it reads a book id and a batch id from the launching intent,
 * defaulting each to 0, and hands them to a BatchSubscribeLogFragment placed in the content area.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class BatchSubscribeLogActivity: BaseActivity() {

    companion object {
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_BATCH_ID = "batch_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val bookId = intent.getIntExtra(KEY_BOOK_ID, 0)
        val batchId = intent.getIntExtra(KEY_BATCH_ID, 0)
        // After recreation the fragment manager restores the existing fragment, so adding a new
        // one here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = BatchSubscribeLogFragment().apply {
            arguments = bundleOf(KEY_BOOK_ID to bookId, KEY_BATCH_ID to batchId)
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
