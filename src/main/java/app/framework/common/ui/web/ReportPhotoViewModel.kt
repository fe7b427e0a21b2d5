package app.framework.common.ui.web

import android.os.Bundle
import androidx.lifecycle.n0_2
import androidx.lifecycle.y_2

/**
 * Images are held as Bundles; message holds a single String.
 */
class ReportPhotoViewModel : n0_2() {
    var images = y_2<List<Bundle>>()
    var message = y_2<String>()
}
