// Stands in for the Android host (this app runs under Robolectric here): the start command's entry point, not a test.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command ({@code mvn -B -q test-compile exec:exec@start}): runs {@link LaunchScreen} under Robolectric,
 * which starts the backend replacement, launches LaunchActivity, saves a screenshot into the directory given as the
 * first argument and prints the texts on screen. Where no native graphics runtime exists for this machine, it runs
 * {@link LaunchScreen.WithoutScreenshot} instead.
 */
public final class Start {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(LaunchScreen.SCREENS_DIR, args[0]);
        }
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
        String library = "native/" + (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/" + arch
                + "/" + (os.contains("win") ? "" : "lib") + "robolectric-nativeruntime"
                + (os.contains("mac") ? ".dylib" : os.contains("win") ? ".dll" : ".so");
        Class<?> screen = LaunchScreen.class;
        if (Start.class.getClassLoader().getResource(library) == null) {
            System.out.println("No native graphics runtime for " + os + "/" + arch + ": no screenshot.");
            screen = LaunchScreen.WithoutScreenshot.class;
        }
        Result result = new JUnitCore().run(screen);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
