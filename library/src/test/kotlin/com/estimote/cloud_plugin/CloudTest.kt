/*
 * Base class for the cloud tests. Before each test it starts a CloudStubServer and points the
 * global CloudManagerConfiguration at it, and subclasses read or seed that server's state through
 * server. Client results arrive on the main looper, so awaitOnMain keeps idling that looper until
 * the test consumer terminates.
 */
package com.estimote.cloud_plugin

import android.os.Looper
import com.estimote.cloud_plugin.common.EstimoteCloudCredentials
import com.estimote.cloud_stub.CloudStubServer
import com.estimote.coresdk.common.config.EstimoteSDK
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.observers.BaseTestConsumer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs each test against a fresh cloud stand-in on a free loopback port, as the host would. */
@RunWith(RobolectricTestRunner::class)
abstract class CloudTest {
    lateinit var server: CloudStubServer
    val context get() = RuntimeEnvironment.getApplication()
    val credentials = EstimoteCloudCredentials("example-app", "example-token")
    val sdkInfo = CloudSdkInfo("proximity-sdk", "1.0.0", "15")

    @Before
    fun startServer() {
        // State is reloaded from the data file for every test, so one test's writes never reach
        // the next. Port 0 lets the OS choose the port.
        server = CloudStubServer(CloudStubServer.loadState()).start()
        // Uses the same id and token as credentials, so clients that are set up through
        // EstimoteSDK authorize just as the explicitly credentialed ones do.
        EstimoteSDK.initialize("example-app", "example-token")
        CloudManagerConfiguration.cloudEndpointBaseURL = "http://127.0.0.1"
        // The configuration is shared by all tests, so it has to be reset to each new server's
        // port.
        CloudManagerConfiguration.cloudEndpointPort = server.port.toString()
    }

    @After
    fun stopServer() = server.stop()

    fun devices() = server.state.getAsJsonObject("devices")

    fun meshes() = server.state.getAsJsonObject("meshes")

    /** Idles the main looper, where results arrive, for the given time or until [done]. */
    fun idleMainLooper(millis: Long, done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The 5 ms sleep gives the network threads time to deliver. With millis at 10_000, the
            // loop gives up after about 10 s.
            Thread.sleep(5)
        }
    }

    fun <T, U : BaseTestConsumer<T, U>> U.awaitOnMain(): U {
        idleMainLooper(10_000) { isTerminated }
        // A consumer still running after the 10 s wait fails here instead of hanging the test.
        return assertTerminated()
    }

    /**
     * Matches only the Retrofit adapter's HttpException with exactly that status, so a 404 cannot
     * pass where a 401 is expected.
     */
    fun <T, U : BaseTestConsumer<T, U>> U.assertHttpError(code: Int): U =
            assertError { it is HttpException && it.code() == code }
}
