/*
 * Hosts a single payment fragment and passes its launch values to it. The launching intent, built
 * by createIntent or carrying a deep-link URI, supplies the auto-back, source and source-page
 * values that onCreate packs into the fragment's arguments. The source page comes from the URI's
 * query parameter when the intent has data, and from the extra otherwise. Activity results are
 * handed on to that fragment, which is found by the tag it was added under.
 */
package app.framework.common.ui.payment

import androidx.core.os.bundleOf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.framework.common.BaseActivity

/**
 * 支付页面  参考[PaymentFragment]
 */
class PayActivity : BaseActivity() {

    companion object {

        fun createIntent(
                context: Context,
                autoBack: Boolean = false,
                source: String? = null,
                sourcePage: String = "other"
        ): Intent {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("auto_back", autoBack)
            // The source extra is added only when non-null, so a missing source is read back as
            // null.
            if (source != null) {
                intent.putExtra("source", source)
            }
            intent.putExtra("source_page", sourcePage)
            return intent
        }
    }

    private var sourcePage = "other"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data == null) {
            sourcePage = intent.getStringExtra("source_page") ?: ""
        } else {
            // A URI without the parameter leaves sourcePage at its default of other.
            data.getQueryParameter("source_page")?.let { sourcePage = it }
        }
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would create a duplicate. sourcePage is still read above, before this return.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            val fragment = PaymentFragment()
            fragment.arguments = bundleOf(
                "auto_back" to intent.getBooleanExtra("auto_back", false),
                "source" to intent.getStringExtra("source"),
                "source_page" to sourcePage,
                "event_id" to intent.getStringExtra("event_id"),
                "event_type" to intent.getStringExtra("event_type"),
            )
            // Places the payment fragment into the content view and commits the transaction.
            replace(android.R.id.content, fragment, "PaymentFragment")
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This lookup tag must match the one passed to replace in onCreate, or results are
        // silently dropped.
        supportFragmentManager.findFragmentByTag("PaymentFragment")?.let { f ->
            f.onActivityResult(requestCode,resultCode,data)
        }
    }
}
