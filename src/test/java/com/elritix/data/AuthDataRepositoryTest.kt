package com.elritix.data

import android.app.Application
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import host.AppTestHost

/**
 * Email-code login (J49): the repository's calls go through Retrofit and Moshi to the backend, and
 * the account it answers with is stored in the app's database with its session token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthDataRepositoryTest {

    @Test
    fun anEmailCodeLoginStoresTheUserAndItsSession() {
        val store = CoreStore(RuntimeEnvironment.getApplication(), ApiClient())
        val auth = AuthDataRepository(store)
        val email = "ren@reader.example"

        auth.register(email, "login").blockingGet()
        val isNew = auth.loginWithEmailCode(email, backend.lastEmailCode(email)).blockingGet()

        assertTrue(isNew)
        val stored = store.localProvider.dbHolder.database.userDao().getUser()!!
        assertEquals(email, stored.email)
        assertTrue(stored.userId > 0)
        assertTrue(!stored.token.isNullOrEmpty())
        // The store follows the stored token, so the next requests are this user's.
        val deadline = System.currentTimeMillis() + 60_000 // a safety net for a loaded machine
        while (store.getUserId() != stored.userId && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(stored.userId, store.getUserId())
    }

    companion object {
        private val backend get() = AppTestHost.backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }
}
