/*
 * Wraps a fetched app version in a Resource, unchanged, for use as a mapping function.
 */
package app.framework.common.ui.settings

import resource.Resource
import app.model.AppVersionNew

object UpdateResourceWrapper : (AppVersionNew) -> Resource<AppVersionNew> {
    override fun invoke(it: AppVersionNew): Resource<AppVersionNew> {
        return Resource(it)
    }
}
