/*
 * Pairs a login flag with "google" and wraps it in a Resource.
 */
package app.framework.common.ui.login

import resource.Resource

internal object GoogleLoginMapper : (Boolean) -> Resource<Pair<Boolean, String>> by ({
    Resource(it to "google")
})
