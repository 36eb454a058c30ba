/*
 * Test helper: starts screens and follows the ones they open, as a user moving through a program.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.example.mali.baidu.hanzitopinyin.WelcomeActivity;

public final class Screens {

	private Screens() {
	}

	public static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Lets posted work and timers run for the given time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The intent of the next screen that from (or the application) started, or null. */
	public static Intent nextIntent(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the next screen that from started; null when it started none. */
	public static Activity next(Activity from) throws ClassNotFoundException {
		Intent next = nextIntent(from);
		if (next == null) {
			return null;
		}
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Opens the next screen, passing through splash screens that open their target after a wait. */
	public static Activity follow(Activity from) throws ClassNotFoundException {
		Activity screen = next(from);
		while (screen != null && screen.getClass().getSimpleName().startsWith("Splash")) {
			idle(3000);
			screen = next(screen);
		}
		return screen;
	}

	/** The 国学 hub, reached from its program's start after the welcome screen's wait. */
	public static Activity hub() throws ClassNotFoundException {
		Activity welcome = start(WelcomeActivity.class);
		idle(5000);
		return next(welcome);
	}
}
