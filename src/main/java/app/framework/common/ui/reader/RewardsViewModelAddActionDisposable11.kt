/*
 * Wraps a Message in a Resource, as the map step of the rewards chain in
 * RewardsViewModelAddActionDisposable1.
 */
package app.framework.common.ui.reader

import app.model.Message
import kotlin.jvm.internal.Lambda
import resource.Resource

internal object RewardsViewModelAddActionDisposable11 :
    Lambda<Resource<Message>>(1), Function1<Message, Resource<Message>> {
  override fun invoke(it: Message): Resource<Message> {
    return Resource(it)
  }
}
