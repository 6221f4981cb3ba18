/*
 * Drives the launch splash, the home screen and the deep-clean hub under Robolectric and checks
 * which screen each action starts. answerSplash builds the splash, checks that it asked for six
 * permissions, and answers all of them the same way. It then waits past the splash delay, idles
 * the main looper and returns the intent that was started, if any. opened and back click a tile or
 * press back and return the class of the started screen. The interstitial test reads a static
 * request counter on InterstitialAd, so it resets that counter first.
 */
package com.yg.mobilecleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.InterstitialAd;
import com.yg.mobilecleanmaster.callpackage.CallActivity;
import com.yg.mobilecleanmaster.volley_works.ConnectionCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** The launch, the home screen and the deep-clean hub. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Answers the splash's permission request with the given result for each permission. */
    private static Intent answerSplash(int result) throws Exception {
        // setup() runs the activity through create, start and resume, which is where the splash
        // makes the permission request read on the next line.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(6, asked.requestedPermissions.length);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(List.of(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.KILL_BACKGROUND_PROCESSES,
                Manifest.permission.BROADCAST_STICKY)));
        // Drops any activity start recorded before the answer, so the intent read below comes only
        // from the answer.
        shadowOf(splash).clearNextStartedActivities();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        // Only a grant also marks the permissions as granted in the application, so a later check
        // by the splash sees them; a denial leaves that state unchanged.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Sleeps 2.5 s of real time and then runs whatever is due on the main looper, so a start
        // that the splash delays has a chance to fire.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Ties the two outcomes together: a started screen must come with the splash finishing,
        // and no start means the splash stays open.
        assertEquals(next != null, splash.isFinishing());
        return next;
    }

    @Test
    public void splashOpensHomeOnceAllPermissionsAreGranted() throws Exception {
        assertEquals(AppMasterActivity.class.getName(), answerSplash(PackageManager.PERMISSION_GRANTED).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionKeepsSplash() throws Exception {
        // On denial nothing is started, so answerSplash returns null.
        assertNull(answerSplash(PackageManager.PERMISSION_DENIED));
    }

    /**
     * Clicks the view with the given id and returns the class name of the activity the click
     * started; it throws a NullPointerException if nothing was started.
     */
    private static String opened(Activity activity, int tile) {
        activity.findViewById(tile).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds a fresh screen, presses back and returns the class name of the activity that back
     * started.
     */
    private static String back(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenTheirScreensWhichReturnHome() {
        // Each tile gets its own fresh home activity, so each next-started intent comes from that
        // single click.
        assertEquals(DeepCleaner.class.getName(), opened(Robolectric.buildActivity(AppMasterActivity.class).setup().get(), R.id.deepClean));
        assertEquals(Booster_Activity.class.getName(), opened(Robolectric.buildActivity(AppMasterActivity.class).setup().get(), R.id.boost));
        assertEquals(CallActivity.class.getName(), opened(Robolectric.buildActivity(AppMasterActivity.class).setup().get(), R.id.callLog));
        assertEquals(AppMasterActivity.class.getName(), back(DeepCleaner.class));
        assertEquals(AppMasterActivity.class.getName(), back(Booster_Activity.class));
    }

    @Test
    public void deepCleanerTilesOpenTheCleaningScreens() {
        // Tiles and screens are paired by index, so both arrays must keep the same length and
        // order; for example, R.id.bigFiles at index 4 must open ThumbNails.
        int[] tiles = {R.id.apps, R.id.downloads, R.id.backUp, R.id.apkFiles, R.id.bigFiles, R.id.emptyFolder};
        Class<?>[] screens = {UninstallApps.class, DownloadsActivity.class, BackUpApps.class, ApkActivity.class,
                ThumbNails.class, EmptyFolderActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            DeepCleaner hub = Robolectric.buildActivity(DeepCleaner.class).setup().get();
            assertEquals(screens[i].getName(), opened(hub, tiles[i]));
            // The hub finishes itself when it opens a cleaning screen.
            assertTrue(hub.isFinishing());
            // Back from each cleaning screen leads to the hub, not to the home screen.
            assertEquals(DeepCleaner.class.getName(), back(screens[i].asSubclass(Activity.class)));
        }
    }

    @Test
    public void interstitialIsRequestedOnlineOnlyAndNeverLoads() {
        // The counter is static and shared by the whole process, so it is reset here so that only
        // this test's requests are counted.
        InterstitialAd.requests = 0;
        assertTrue(ConnectionCheck.isConnectionAvailable(RuntimeEnvironment.getApplication()));
        DeepCleaner online = Robolectric.buildActivity(DeepCleaner.class).setup().get();
        // Setting up one hub while online makes two loadAd calls.
        assertEquals(2, InterstitialAd.requests);
        assertFalse(online.interstitialAd.isLoaded());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, ConnectionCheck reports offline, as the next line asserts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ConnectionCheck.isConnectionAvailable(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(DeepCleaner.class).setup();
        // The offline hub adds one request, taking the count from 2 to 3, where the online hub
        // added two.
        assertEquals(3, InterstitialAd.requests);
    }
}
