package app.framework.common.ui.reader.end

import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import app.framework.common.BaseActivity

class EndActivity : BaseActivity() {
    var bookId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives -1, which is passed on to EndFragment unchanged.
        bookId = intent.getIntExtra("book_id", -1)
        val transaction = BackStackRecord(supportFragmentManager)
        transaction.h(
            android.R.id.content,
            EndFragment().apply {
                arguments = Bundle().apply { putInt("book_id", bookId) }
            },
            null
        )
        transaction.d()
    }

    companion object EndActivityCompanion {

    }
}
