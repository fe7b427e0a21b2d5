package app.framework.common.ui.login

import app.framework.common.ui.web.ExternalWebActivity
import group.deny.app.util.RichTextParser
import urls.LegalUrls

class TermsLinkHandler(private val fragment: LoginFragment) : RichTextParser.LinkClickListener {
    /**
     * The clicked url is not read; every link opens LegalUrls.termsUrl.
     */
    override fun onLinkClick(url: String) {
        ExternalWebActivity.start(
            fragment.requireContext(),
            LegalUrls.termsUrl
        )
    }
}
