/*
 * Pairs a login flag with "facebook" and wraps it in a Resource.
 */
package app.framework.common.ui.login

import resource.Resource

internal object FacebookLoginMapper : (Boolean) -> Resource<Pair<Boolean, String>> by ({
    Resource(it to "facebook")
})
