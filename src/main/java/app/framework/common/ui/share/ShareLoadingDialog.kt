/*
 * Loading dialog in the fullscreen loading theme, with its layout set in onCreate and its width
 * fixed in onStart to 57% of the screen. For example, a 1080 px wide screen gives 615.6, which is
 * truncated to 615 px.
 */
package app.framework.common.ui.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.ficcaopop.com.R

class ShareLoadingDialog(context: Context) : Dialog(context,
    R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dia_share_loading)
    }

    override fun onStart() {
        super.onStart()

        val width = (context.resources.displayMetrics.widthPixels * 0.57f).toInt()
        window?.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
