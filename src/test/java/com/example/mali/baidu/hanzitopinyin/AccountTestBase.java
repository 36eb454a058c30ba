/*
 * Shared set-up for the account screens' tests: Bmob initialised as the hub does, the screens they
 * start destroyed afterwards (so their SMS handlers are unregistered), and small helpers to type,
 * click, read toasts, read the SMS code the stand-in logs, and look at the Bmob User table. The
 * stand-in tables live as long as the process, so each test uses phone numbers of its own.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.baidu.bean.User;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public abstract class AccountTestBase {

	private final List<ActivityController<?>> started = new ArrayList<>();
	private NetworkInfo online;

	@Before
	public void initBmob() {
		Bmob.initialize(RuntimeEnvironment.getApplication(), "YOUR_BMOB_APP_ID");
	}

	@After
	public void destroyScreens() {
		for (ActivityController<?> controller : started) {
			controller.pause().stop().destroy();
		}
	}

	/** Starts screen, after destroying the screens that have finished, as the system would. */
	<T extends Activity> T start(Class<T> screen) {
		for (Iterator<ActivityController<?>> it = started.iterator(); it.hasNext();) {
			ActivityController<?> done = it.next();
			if (done.get().isFinishing()) {
				done.pause().stop().destroy();
				it.remove();
			}
		}
		ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
		started.add(controller);
		return controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** The latest toast's text, plain or drawn in the custom font (Util.showToastOne). */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast.getView() instanceof TextView) {
			return ((TextView) toast.getView()).getText().toString();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	static String string(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	/** The code in the last SMS the stand-in "sent" to phone (its log line ends with it). */
	static String smsCode(String phone) {
		String code = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
			if (item.msg.contains(phone)) {
				code = item.msg.substring(item.msg.length() - 6);
			}
		}
		return code;
	}

	static void saveUser(String phone, String password, String vipExpireTime) {
		new User().setMobilePhoneNumber(phone).setPassword(password).setVipExpireTime(vipExpireTime).save(null);
		idle();
	}

	static List<User> findUsers(String phone) {
		final List<User> found = new ArrayList<>();
		new BmobQuery<User>().addWhereEqualTo("mobilePhoneNumber", phone).findObjects(new FindListener<User>() {
			@Override
			public void done(List<User> list, BmobException e) {
				found.addAll(list);
			}
		});
		idle();
		return found;
	}

	void setOnline(boolean on) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (online == null) {
			online = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(on ? online : null);
	}
}
