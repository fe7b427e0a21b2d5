/*
 * Wraps an AppVersionNew in a Resource, the type that updateResultSubject carries.
 */
package app.framework.common.ui.main

import app.model.AppVersionNew
import resource.Resource

object MainViewModelRequestUpdateDisposable1 : Function1<AppVersionNew, Resource<AppVersionNew>> {
    override fun invoke(it: AppVersionNew): Resource<AppVersionNew> {
        return Resource(it)
    }
}
