/*
 * Start example: runs a program's launcher activity in Robolectric as a waiting user would (its
 * timers run, each started activity is followed to the next screen), prints the texts on the
 * screen it reaches and saves a PNG of that screen under target/. Not part of the normal test run:
 *   mvn -B test -Dtest=StartExample -Dlauncher=com.example.shipin.view.MainActivity -Dsurefire.failIfNoSpecifiedTests=false
 * -Dtap=<view id name> taps that view in a dialog the program shows, as the user would (e.g. btn_enter to give consent).
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

	@Test
	public void start() throws Exception {
		String launcher = System.getProperty("launcher", "com.example.shipin.view.MainActivity");
		Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
		String tap = System.getProperty("tap");
		for (int second = 0; second < 10; second++) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (tap != null && dialog != null && dialog.isShowing()) {
				View view = dialog.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
				if (view != null) {
					view.performClick();
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println("Screen: " + activity.getClass().getName());
		printTexts(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("PNG: " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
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
