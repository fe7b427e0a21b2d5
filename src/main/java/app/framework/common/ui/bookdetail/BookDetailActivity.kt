/*
 * Hosts BookDetailFragment, reading book id, source page, recommend id and rank type from intent
 * extras or, when the intent carries a data URI, from that URI. start() builds the extras form of
 * the intent. The values are passed to the fragment as arguments under the same keys.
 */
package app.framework.common.ui.bookdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.framework.common.BaseActivity

import java.util.regex.Pattern

class BookDetailActivity : BaseActivity() {
    private var bookId: String = ""
    private var sourcePage: String = "other"
    private var recommendId: Int = 0
    private var rankType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data == null) {
            bookId = intent.getStringExtra("book_id") ?: ""
            // A missing extra gives "", not the field's "other" default.
            sourcePage = intent.getStringExtra("source_page") ?: ""
            recommendId = intent.getIntExtra("recommend_id", 0)
            rankType = intent.getStringExtra("rank_type") ?: ""
        } else data.apply {
            // find() matches anywhere in the URI string, so "…/novel/detail/123?source_page=home"
            // gives bookId "123". With no digits after detail/, bookId stays "".
            val matcher = Pattern.compile("/novel/detail/(\\d+)").matcher(this.toString())
            if (matcher.find()) {
                bookId = matcher.group(1) ?: ""
            }
            // If the query parameter is absent, sourcePage keeps "other". On this URI path
            // recommendId stays 0 and rankType stays "".
            getQueryParameter("source_page")
                ?.let {
                    sourcePage = it
                }
        }
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // is skipped.
        if (savedInstanceState != null) return
        val fragment = BookDetailFragment()
        fragment.arguments = Bundle().apply {
            putString("book_id", bookId)
            putString("source_page", sourcePage)
            putInt("recommend_id", recommendId)
            putString("rank_type", rankType)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, fragment, null)
            commit()
        }
    }

    companion object navigator {
        fun start(
            context: Context,
            bookId: String,
            source: String = "other",
            recommendId: Int = 0,
            type: String = ""
        ) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java)
                    .putExtra("book_id", bookId)
                    .putExtra("source_page", source)
                    .putExtra("recommend_id", recommendId)
                    .putExtra("rank_type", type)
            )
        }
    }
}
