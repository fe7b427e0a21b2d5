/*
 * Hosts PaymentLogFragment in the window's content container.
 */
package app.framework.common.ui.payment.log

import android.os.Bundle
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class PaymentLogActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)

    // After recreation the FragmentManager restores the existing fragment, so adding another one
    // here would stack a duplicate.
    if (savedInstanceState != null) return
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(android.R.id.content, PaymentLogFragment(), null)
    transaction.commit()
  }

  companion object {
  }
}
