package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider
import host.AppTestHost

/**
 * Signs [email] in through the app's own e-mail-code log-in and waits until the app's requests
 * carry this account. An account an earlier test of the run signed in is signed out first.
 */
fun signIn(email: String) {
    RepositoryProvider.store.logout()
    val auth = RepositoryProvider.createAuthRepository()
    auth.register(email, "login").blockingGet()
    auth.loginWithEmailCode(email, AppTestHost.backend.lastEmailCode(email)).blockingGet()
    AppTestHost.idleUntil { RepositoryProvider.getStoreStatus() > 0 }
}
