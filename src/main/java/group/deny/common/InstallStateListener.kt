package group.deny.common

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Install-state listener that InAppUpdateLifecycle registers with the update manager: once a
 * flexible update has been downloaded it asks the owner to offer the install.
 */
class InstallStateListener(private val owner: InAppUpdateLifecycle) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            owner.onUpdateNeeded()
        }
    }
}
