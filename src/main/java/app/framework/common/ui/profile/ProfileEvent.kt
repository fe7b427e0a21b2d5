/*
 * One-shot outcomes of profile edits: Finished on success, Error with a code and message.
 */
package app.framework.common.ui.profile

sealed class ProfileEvent {
    object Finished : ProfileEvent()
    class Error(val code: Int, val message: String) : ProfileEvent()
}
