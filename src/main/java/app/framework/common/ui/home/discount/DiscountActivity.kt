/*
 * Reads a discount zone ID from the launching intent and shows that zone's list fragment as the
 * whole screen.
 */
package app.framework.common.ui.home.discount

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

/**
 * 折扣专区Activity
 *
 * 功能：
 * 1. 嵌入DiscountFragment显示折扣书籍列表
 * 2. 支持通过URL跳转到指定折扣专区
 */
class DiscountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从URL中获取折扣专区ID
        intent.data?.let { uri ->
            Regex("/discount/zone/(\\d+)").toPattern().matcher(uri.path ?: "").apply {
                // A path such as /discount/zone/42 yields 42, which overwrites the "discount_id"
                // extra. A non-matching path leaves the extra as it was, and 0 is used when there
                // is none.
                if (find()) {
                    val id = group(1)?.toInt()
                    intent.putExtra("discount_id", id ?: intent.getIntExtra("discount_id", 0))
                }
            }
        }
        supportFragmentManager.commit {
            replace(android.R.id.content, DiscountFragment.instance(intent.getIntExtra("discount_id", 0)))
        }
    }
}
