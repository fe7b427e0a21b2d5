/*
 * Hosts the gift wall screen by placing a GiftWallFragment in the content view and passing along
 * the book id extra, or an empty string when it is absent.
 */
package app.framework.common.ui.gift.giftwall

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.framework.common.BaseActivity

class GiftWallActivity : BaseActivity() {
    companion object {
        const val BOOK_ID = "book_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val bookId = intent.getStringExtra(BOOK_ID) ?: ""
        val f: Fragment = GiftWallFragment()
        f.arguments = Bundle().apply {
            putString(BOOK_ID, bookId)
        }
        transaction.replace(android.R.id.content, f, null)
        transaction.commit()
    }
}
