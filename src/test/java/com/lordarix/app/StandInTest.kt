package com.lordarix.app

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.lordarix.app.data.models.User
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.standin.StandInServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the tests: one stand-in API server for the test run, which the app reaches through the
 * "lordarix.base_url" setting, and helpers that let the paused main looper run until the screen
 * shows what a test waits for.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    @After
    fun resetState() {
        FirebaseApp.clearInstancesForTest()
        server.reset()
    }

    /** Stores the seeded account as the app does after a log-in. */
    protected fun logInSeededUser() {
        SessionRepository.getInstance().setUserData(User("demo", DEMO_API_KEY, "demo@mail.example"))
    }

    /** Runs the main looper until [condition] holds; network work runs on other threads meanwhile. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) {
            looper.idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for: $what")
    }

    /** Moves the main looper's clock on, running what the app posted for that time. */
    protected fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    companion object {
        const val DEMO_API_KEY = "demo-0f3a9c2e7b5d4a18"
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) {
                server = StandInServer.start()
                System.setProperty("lordarix.base_url", server.baseUrl())
            }
        }
    }
}
