package app.framework.common.ui.payment.log

import android.os.Bundle
import androidx.fragment.app.a_2
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class PaymentLogActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mine_common)

    val transaction = a_2(supportFragmentManager)
    // The fragment targets android.R.id.content, the window content root, not a view from the
    // inflated layout.
    transaction.h(android.R.id.content, PaymentLogFragment(), null)
    transaction.d()
  }

  companion object {
  }
}
