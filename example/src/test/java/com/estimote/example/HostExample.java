/*
 * Runs under Robolectric, so the main looper only advances when show idles it. Each call goes to
 * show, which subscribes, collects every item into one list and waits for the call to end before
 * the next line runs. So requests reach the server strictly in the order written, and
 * deleteCommands, for example, starts only after confirmCommands has ended. Completable calls
 * print done, streams print their collected list, and a failure prints its first error without
 * stopping the run.
 */
package com.estimote.example;

import static com.estimote.android_ketchup.kotlin_goodness.ByteArraysKt.toHexString;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.estimote.cloud_plugin.CloudManagerConfiguration;
import com.estimote.cloud_plugin.CloudManagerFactory;
import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory;
import com.estimote.cloud_plugin.common.EstimoteCloudCredentials;
import com.estimote.cloud_plugin.management.ManagementCloudFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.cloud_plugin.secure.EstimoteLocationSecureResolverBuilder;
import com.estimote.cloud_plugin.secure.EstimoteSecureCloudFactory;
import com.estimote.coresdk.common.config.EstimoteSDK;
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent;
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.EventType;
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.PacketType;
import com.estimote.internal_plugins_api.cloud.CloudDeviceId;
import com.estimote.internal_plugins_api.cloud.CloudManager;
import com.estimote.internal_plugins_api.cloud.CloudMeshMessage;
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.cloud.management.CloudCommands;
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;
import com.estimote.internal_plugins_api.cloud.management.MeshScanReport;
import com.estimote.internal_plugins_api.cloud.management.MeshSettingsConfirmationRequest;
import com.estimote.internal_plugins_api.cloud.secure.ResolvedEstimoteLocation;
import com.estimote.internal_plugins_api.cloud.secure.SecureCloud;
import com.estimote.internal_plugins_api.scanning.Duration;
import com.estimote.internal_plugins_api.scanning.EstimoteSecure;
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull;
import com.estimote.internal_plugins_api.scanning.MacAddress;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, and no more: sets the app id and token, points the endpoint at the cloud
 * stand-in's port, creates each factory and calls every job once, printing what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    EstimoteSDK.initialize("example-app", "example-token");
    // The analytics, management, proximity and secure factories below all receive this same
    // singleton, so both endpoint settings are made before any of them is created.
    CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL("http://127.0.0.1");
    CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(System.getProperty("cloud.port"));
    // Same app id and token as the SDK initialization; the clients build their HTTP Basic
    // authorization from these whenever no session cookie is stored.
    EstimoteCloudCredentials credentials = new EstimoteCloudCredentials("example-app", "example-token");
    CloudSdkInfo sdkInfo = new CloudSdkInfo("example-host", "1.0.0", Build.VERSION.RELEASE);

    CloudManager cloudManager = new CloudManagerFactory(context).create();
    show("1 mesh message for a1b2c3", cloudManager.getMeshMessageForDevice(new CloudDeviceId("a1b2c3")).map(HostExample::describe));
    // A Completable, so show prints done on success.
    show("1 settings version 6 for a1b2c3", cloudManager.updateSettingsVersion("a1b2c3", 6));

    AnalyticsCloud analytics = new EstimoteAnalyticsCloudFactory().create(context, CloudManagerConfiguration.INSTANCE, sdkInfo, credentials);
    show("2 two analytics events", analytics.postProximityAnalyticsEvents(Arrays.asList(
        new ProximityAnalyticsEvent(EventType.ENTER, PacketType.ESTIMOTE_LOCATION, "a1b2c3", 1.5, true, "user-1", 1543419915023L),
        new ProximityAnalyticsEvent(EventType.EXIT, PacketType.ESTIMOTE_LOCATION, "a1b2c3", 4.0, false, "user-1", 1543419975500L))));
    show("2 usage metrics for a1b2c3", analytics.postProximityUsageMetrics("a1b2c3"));
    show("2 telemetry of a1b2c3", analytics.postTelemetry(new EstimoteTelemetryFull("A1B2C3",
        new EstimoteTelemetryFull.Axes(0.0, 0.5, -1.0), new EstimoteTelemetryFull.Axes(0.25, 0.0, 0.75), true,
        new Duration(2, TimeUnit.MINUTES), new Duration(30, TimeUnit.SECONDS), 21.5, 130.0, 2900,
        new Duration(5, TimeUnit.HOURS)), 1700000000000L));

    ManagementCloud management = new ManagementCloudFactory(context, CloudManagerConfiguration.INSTANCE, sdkInfo, credentials).create();
    CloudDeviceId device = new CloudDeviceId("a1b2c3");
    // flatMap starts the settings version update only once the message arrives, and passes the
    // message itself to it. If the fetch fails, no update is sent and show prints the fetch's
    // error. The describe output is what the update call returned.
    show("3 mesh message for d4e5f6, then its settings version update", management.getMeshMessageForDevice(new CloudDeviceId("d4e5f6"))
        .flatMap(message -> management.updateSettingsVersion("d4e5f6", message)).map(HostExample::describe));
    show("3 message buffer 0b01 for mesh 7", management.putMeshMessageBuffer(new CloudMeshMessage(7, new byte[] {0x0b, 0x01}, 6)));
    show("3 commands for a1b2c3", management.getCommandsForDevice(device));
    // Only command 0a01 is confirmed; deleteCommands on the next line runs after this call has
    // ended, because show waits.
    show("3 confirm command 0a01", management.confirmCommands(device, new CloudCommands(Collections.singletonList("0a01"))));
    show("3 delete the other commands", management.deleteCommands(device));
    show("3 meshes", management.getMeshesList());
    show("3 settings version of mesh 7", management.getMeshSettingsVersion(7));
    show("3 confirm settings version 6 of mesh 7", management.confirmMeshSettings(
        Collections.singletonList(new MeshSettingsConfirmationRequest(7, 6))));
    show("3 scan report of mesh 7", management.sendMeshScanReport(new MeshScanReport(7, Arrays.asList("a1b2c3", "d4e5f6"))));

    // The filter map has the single key venue=office. toObservable lets show treat the one result
    // as a stream, and keySet keeps only the device ids of the mapping, dropping the attachments.
    show("4 attachments for venue=office", new EstimoteProximityCloudFactory(context, CloudManagerConfiguration.INSTANCE, sdkInfo, credentials)
        .create().getDeviceIdToProximityAttachmentMapping(Collections.singletonMap("venue", "office")).toObservable()
        .map(Map::keySet));

    SecureCloud<ResolvedEstimoteLocation> secureCloud =
        new EstimoteSecureCloudFactory(context, CloudManagerConfiguration.INSTANCE, sdkInfo, credentials).create();
    show("5 location packet 5ec0de01", secureCloud.resolvePacket(packet("aa:aa:aa:aa:aa:01", 0x01)).toObservable().map(HostExample::describe));

    // Three scans 300 ms apart: two with the same payload, then one the cloud can't resolve.
    Observable<EstimoteSecure> scanned = Observable.fromArray(
            packet("aa:aa:aa:aa:aa:01", 0x01), packet("aa:aa:aa:aa:aa:02", 0x01), packet("aa:aa:aa:aa:aa:03", 0x09))
        .zipWith(Observable.interval(300, TimeUnit.MILLISECONDS), (packet, tick) -> packet);
    // zipWith pairs each packet with a tick and keeps only the packet, so packets go out at about
    // 300, 600 and 900 ms. It completes when the three packets are used up, which ends the
    // otherwise endless interval and lets show's list finish. Each resolved location prints as its
    // MAC address and device id.
    show("6 resolver output", new EstimoteLocationSecureResolverBuilder(secureCloud).build().resolveEstimoteLocation(scanned)
        .map(location -> location.getMacAddress().getAddress() + " is " + location.getDeviceId()));
  }

  /**
   * The four-byte payload is three fixed bytes followed by the low byte of last. So packet(mac,
   * 0x01) for two different MACs gives equal payloads, while 0x09 gives a different one.
   */
  private static EstimoteSecure packet(String mac, int last) {
    return new EstimoteSecure(new MacAddress(mac), -70, System.currentTimeMillis(), new byte[] {0x5e, (byte) 0xc0, (byte) 0xde, (byte) last});
  }

  private static String describe(CloudMeshMessage message) {
    return "mesh " + message.getMeshId() + ", buffer " + toHexString(message.getData()) + ", settings version " + message.getSettingsVersion();
  }

  private static String describe(ResolvedEstimoteLocation location) {
    return "device " + location.getDeviceId() + ", channel " + location.getChannel()
        + ", protocol " + location.getProtocolVersion() + ", measured power " + location.getMeasuredPower();
  }

  /**
   * andThen subscribes to just("done") only after the Completable completes; if it fails, the
   * error passes through and show prints it instead.
   */
  private static void show(String job, Completable call) {
    show(job, call.andThen(Observable.just("done")));
  }

  /** Waits for the call, idling the main looper where results arrive, and prints its items or error. */
  private static void show(String job, Observable<?> call) {
    // toList emits one list only when the call completes, so values() holds at most one entry;
    // test() subscribes at once, which starts the request.
    TestObserver<?> observer = call.toList().test();
    long deadline = System.currentTimeMillis() + 10_000;
    while (!observer.isTerminated() && System.currentTimeMillis() < deadline) {
      // Robolectric runs tasks posted to the main looper only when it is idled. Results delivered
      // there would never reach the observer without this, and the loop would run to the deadline.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        // Gives threads outside the main looper time to progress between idles instead of
        // spinning.
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    // Only the first error is printed. If the deadline passes first, values() is empty and get(0)
    // throws, failing the test.
    System.out.println("EXAMPLE " + job + ": "
        + (observer.errorCount() > 0 ? "error " + observer.errors().get(0) : observer.values().get(0)));
  }
}
