/*
 * Pushes the Boolean result of the password request to emailPassSubject.
 */
package app.framework.common.ui.settings.email.resetpwd

internal class SetEmailPassDisposable1(private val model: ResetPwdViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        model.emailPassSubject.onNext(it)
    }
}
