/*
 * Hosts the chapter unlock record screen. It sets a layout, and only on first creation it puts a
 * ChapterSubscribeFragment into the window content, with the book_id extra passed on as the
 * fragment's argument.
 */
package app.framework.common.ui.subscribe.chaptersub

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity
import com.ficcaopop.com.R

class ChapterSubscribeActivity : BaseActivity() {
    companion object {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        // After recreation the fragment manager restores the fragment itself, so adding another
        // one here would stack a second copy.
        if (savedInstanceState != null) return
        val fragment: Fragment = ChapterSubscribeFragment()
        val arg = Bundle()
        arg.putInt("book_id",intent.getIntExtra("book_id",0))
        fragment.arguments = arg
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(android.R.id.content, fragment, null)
        fragmentTransaction.commit()
    }

}
