// Stands in for the Android host (this app runs under Robolectric here): what the start command shows, not a test.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelor.android.common.luanch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The app's start: the backend replacement on 127.0.0.1 (port: system property backend.port, default 8848), the
 * "IPch" setting pointing the app at it, LaunchActivity launched until its consent popup is up, a screenshot of the
 * screen (launch.png in the directory of system property screens.dir) and the texts on screen printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    static final String SCREENS_DIR = "screens.dir";

    /** The same start on a machine without a native graphics runtime: nothing is drawn. */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class WithoutScreenshot extends LaunchScreen {
        /**
         * In legacy graphics mode Robolectric's canvas records draw calls but paints no pixels,
         * unlike a device, so no screenshot is taken.
         */
        @Override
        boolean canDraw() {
            return false;
        }
    }

    boolean canDraw() {
        return true;
    }

    @Test
    public void launch() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("backend.port", 8848));
        System.out.println("Backend: " + backend.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("IPch", backend.url()).commit();

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        List<View> windows = new ArrayList<>();
        while (windows.size() < 2 && System.currentTimeMillis() < end) {
            // Under Robolectric's paused main looper, tasks the activity posts wait until idle()
            // runs them, unlike on a device, where the main thread runs them by itself, so the
            // consent popup can only appear between these calls.
            shadowOf(Looper.getMainLooper()).idle();
            windows.clear();
            windows.add(activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    windows.add(dialog.getWindow().getDecorView());
                }
            }
            Thread.sleep(10);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (windows.size() > 1 ? " with its consent popup" : " (no popup came up)"));

        if (canDraw()) {
            File file = new File(System.getProperty(SCREENS_DIR, "target/screens"), "launch.png");
            try {
                View decor = windows.get(0);
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View window : windows) {
                    window.draw(canvas);
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: " + file.getAbsolutePath()
                        + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
            } catch (Throwable e) {
                System.out.println("Screenshot not saved, drawing failed: " + e);
            }
        }

        System.out.println("Texts on screen:");
        for (View window : windows) {
            printTexts(window);
        }
        backend.stop();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
