/*
 * Hosts TopFansFragment as the screen's whole content and passes the book_id extra on as the
 * fragment's argument.
 */
package app.framework.common.ui.bookdetail.topfans

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

class TopFansActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState != null) return
        // A missing extra becomes an empty id rather than null.
        val bookId = intent.getStringExtra("book_id") ?: ""
        val fragment = TopFansFragment()
        fragment.arguments = bundleOf("book_id" to bookId)
        with(supportFragmentManager.beginTransaction()) {
            replace(android.R.id.content, fragment, null)
            commit()
        }
    }
}
