/*
 * Robolectric tests of the launch path, run against the server that ServerTest starts for each
 * test. Each test builds SplashActivity or StartActivity and uses waitFor to let answers from
 * worker threads reach the main looper. It then checks which activity was started next and which
 * shared preference values were written. Within one test, the activation flag and the stored user
 * id carry over from the first launch to the second and decide what that launch does.
 */
package com.teltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.teltania.ui.mine.LoginActivity;
import com.teltania.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Launch (SplashActivity) and the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTest {

    /** @return the screen that the launch opens */
    private static String launch() throws InterruptedException {
        // setup() runs create, start and resume. The splash must then finish by itself, and the
        // class name of the intent it started tells which screen follows.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchReportsActivationOnceAndOpensStartScreen() throws Exception {
        assertEquals(StartActivity.class.getName(), launch());
        // The flag is written only after the server answers the activation report, so it is polled
        // rather than read right after the launch.
        waitFor(() -> "pic1".equals(SharedPrefsUtils.getValue("Dc_New_IS_ACTIVITION")));
        // The first request the server recorded must be the activation report, and it must carry
        // the channel.
        assertTrue(server.requests.get(0).contains("channel=official"));

        // With a stored user id, the second launch goes to MainActivity. The count of 1 then shows
        // that the already-confirmed activation was not reported again.
        SharedPrefsUtils.putValue("Dc_New_UserId", "10001");
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals(1, requests("/app/activation"));
    }

    @Test
    public void failedActivationIsReportedAgainOnNextLaunch() throws Exception {
        // With the server down the report fails, so the flag must stay empty and the next launch
        // must try again.
        server.stop();
        launch();
        assertEquals("", SharedPrefsUtils.getValue("Dc_New_IS_ACTIVITION"));

        // startServer creates a server on a new free port and points the app at it, so the retry
        // has somewhere to land.
        startServer();
        launch();
        waitFor(() -> "pic1".equals(SharedPrefsUtils.getValue("Dc_New_IS_ACTIVITION")));
    }

    @Test
    public void startScreenAsksPermissionsAndEachViewOpensLogin() {
        // A fresh StartActivity is built for each id, because every click finishes the screen.
        for (int id : new int[]{R.id.start_img, R.id.str_click_relayout, R.id.str_click_relayout2}) {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The screen requests runtime permissions on creation. Robolectric records this as an
            // activity started for result, whose extra lists the permission names.
            String[] asked = shadowOf(start).getNextStartedActivityForResult().intent
                    .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
            start.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            assertTrue(start.isFinishing());
            // Idling the main looper lets pending main-thread work, such as ButterKnife
            // re-enabling clicks, run before the next round clicks again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
