/*
 * Shows the about screen: it inflates about_frag through AboutBinding, writes a fixed version
 * label and wires the toolbar's navigation icon and three text rows to shared listener classes,
 * each given this fragment and its own integer code.
 */
package app.framework.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ClickDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.framework.common.ui.dialog.DialogClickListener
import app.ui.binding.AboutBinding
import com.ficcaopop.com.R

class SettingsFragment2 : BaseFragment<AboutBinding>() {
    companion object {
        /** Read by the shared listener classes; it carries no state. */
        const val DEFAULT_STATE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AboutBinding.bind(inflater.inflate(R.layout.about_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions rely on BaseFragment having set binding before this point; the
        // version text is a fixed literal and is not read from the package.
        binding!!.version.text = "Ver 1.3.0 build 3dc31c57fb"
        binding!!.toolbar.setNavigationOnClickListener(ActivityCenterClickListener(this, 25))
        binding!!.terms.setOnClickListener(ClickDispatcher(this, 23))
        binding!!.privacy.setOnClickListener(SwitchClickListener(this, 19))
        binding!!.copyright.setOnClickListener(DialogClickListener(this, 15))
    }
}
