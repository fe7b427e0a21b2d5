/*
 * Holds observable lists of image bundles and a message string that screens can observe or update.
 */
package app.framework.common.ui.web

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class ReportPhotoViewModel : ViewModel() {
    var images = MutableLiveData<List<Bundle>>()
    var message = MutableLiveData<String>()
}
