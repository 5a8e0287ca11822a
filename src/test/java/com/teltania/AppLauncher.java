/*
 * Drives the app in Robolectric from its launch intent. On each pass it builds the started
 * activity through its full lifecycle, waits for that screen to start another, prints the visible
 * texts, draws the window to a PNG and follows the next intent. The loop stops after five screens,
 * or at a screen that starts nothing within its wait. Native graphics mode makes the drawn
 * pictures real pixels.
 */
package com.teltania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher icon does, against the running server, and follows the screens it
 * opens: prints each one's name and visible texts and draws it to target/screens. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The manifest's launcher activity is the first screen; a package with none gives null,
        // and the loop never runs.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.teltania");
        new File("target/screens").mkdirs();
        // Screens are numbered from 1, so the PNG files sort in visit order, each named as number,
        // dash, class name.
        for (int n = 1; next != null && next.getComponent() != null && n <= 5; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // Waits at most 100 rounds, each of 20 ms of looper time plus 20 ms of real sleep, so
            // about 2 s of looper time. The real sleep lets answers from io threads arrive and be
            // posted. A screen that starts nothing, such as MainActivity, uses the full wait.
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen " + n + ": " + type.getSimpleName() + texts(root));
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screens/" + n + "-" + type.getSimpleName() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // getNextStartedActivity, unlike the peek above, removes the intent; a null result
            // ends the loop.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static String texts(View view) {
        // Collects the texts of visible, non-empty TextViews depth first, each as " | text"; for
        // example, a title followed by a button gives " | Title | Login".
        String texts = view instanceof TextView && view.isShown() && ((TextView) view).length() > 0 ? " | " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
