/*
 * A stateless predicate that accepts a rewards message result only when its state is Idle and
 * rejects every other state.
 */
package app.framework.common.ui.reader

import app.model.Message
import resource.Resource
import resource.ResourceState

internal object RewardsResultFilter : (Resource<Message>) -> Boolean {
  override fun invoke(it: Resource<Message>): Boolean {
    return it.state is ResourceState.Idle
  }
}
