/*
 * Hosts four tabbed fragments in one container, switching between them by hiding all of them and
 * then adding or showing the chosen one in a single transaction. On creation it also builds a
 * memory bitmap cache and a disk cache, both held in static fields. It then reads a stored
 * category number, turns it into a tab index plus a sub-index saved back to preferences, and opens
 * that tab. The back key closes the activity with a slide animation. A separate method shows an
 * exit-confirmation dialog.
 */
package com.example.shipin.ertong_leyuan_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.LruCache;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.MyDialog;

import java.io.File;
import java.io.IOException;

import com.jakewharton.disklrucache.DiskLruCache;

@SuppressLint("NewApi")
public class ErTongLeYuanNew extends FragmentActivity implements View.OnClickListener {
	/**
	 * Set in onCreate after initViews; every setTabSelection call relies on it, including the
	 * first one at the end of onCreate.
	 */
	private FragmentManager fragmentManager;

	/**
	 * 消息界面布局
	 */
	private View messageLayout;

	/**
	 * 联系人界面布局
	 */
	private View contactsLayout;

	/**
	 * 动态界面布局
	 */
	private View newsLayout;

	/**
	 * 设置界面布局
	 */
	private View settingLayout;

	/**
	 * 在Tab布局上显示消息图标的控件
	 */
	private ImageView messageImage;

	/**
	 * 在Tab布局上显示联系人图标的控件
	 */
	private ImageView contactsImage;

	/**
	 * 在Tab布局上显示动态图标的控件
	 */
	private ImageView newsImage;

	/**
	 * 在Tab布局上显示设置图标的控件
	 */
	private ImageView settingImage;

	/**
	 * 在Tab布局上显示消息标题的控件
	 */
	private TextView messageText;

	/**
	 * 在Tab布局上显示联系人标题的控件
	 */
	private TextView contactsText;

	/**
	 * 在Tab布局上显示动态标题的控件
	 */
	private TextView newsText;

	/**
	 * 在Tab布局上显示设置标题的控件
	 */
	private TextView settingText;
	/**
	 * 用于对Fragment进行管理
	 */
	private GuoXueNewFragment guoXueNewFragment;

	/**
	 * Like the other three fragment fields, it stays null until its tab is first selected, and
	 * that null is how setTabSelection decides to add rather than show.
	 */
	private RenZhiNewFragment renZhiNewFragment;

	private ErGeNewFragment erGeNewFragment;

	private LiYiFragment liYiFragment;
	// 缓存结构本地
	public static DiskLruCache mDiskLruCache;
	/**
	 * Both caches are static, so they outlive this instance; the memory cache is reassigned each
	 * time onCreate runs, and the disk cache only when none is open.
	 */
	public static LruCache<String, Bitmap> mMemoryCache;
	public static String SHI_PIN_MODEL = "ShiPinModel";
	public static String WHICH_KIND_SHI_PIN = "WhichKindShiPin";
	/**
	 * Static and only reassigned when the stored category is 1 to 16, so for any other value it
	 * keeps its previous value in this process, which is 0 at first.
	 */
	public static int shi_pin_model = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.er_tong_le_yuan_new_shipin);
		initViews();
		// Must be assigned before setTabSelection runs at the end of onCreate, or the first
		// transaction would fail.
		fragmentManager = getSupportFragmentManager();
		if (savedInstanceState != null) {
			guoXueNewFragment = (GuoXueNewFragment) fragmentManager.findFragmentByTag("guoXueNewFragment");
			renZhiNewFragment = (RenZhiNewFragment) fragmentManager.findFragmentByTag("renZhiNewFragment");
			erGeNewFragment = (ErGeNewFragment) fragmentManager.findFragmentByTag("erGeNewFragment");
			liYiFragment = (LiYiFragment) fragmentManager.findFragmentByTag("liYiFragment");
		}
		SharedPreferences sharedPreferences = getSharedPreferences("data",
				getApplicationContext().MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Resets "playNumbers" to 1 on every launch of this screen.
		editor.putInt("playNumbers", 1);
		editor.commit();

		boolean canUse = JudgeNewworkCanUse.checkNetworkAvailable(this);

		if (!canUse) {
			Util.showToast("手机没有网络，请连接网络!", this);
		}
		// 建立缓存结构
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Cache size is in bytes, matching sizeOf: with a 256 MB heap limit, 268435456 / 8 gives a
		// 32 MB budget.
		int cacheSize = maxMemory / 8;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@SuppressLint("NewApi")
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// 在每次存入缓存的时候调用
				return bitmap.getByteCount();
			}
		};
		try {
			File cacheDir = getDiskCacheDir(ErTongLeYuanNew.this, "thumb");
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			// Arguments are the directory, the app version code, one value per entry, and a 10 MiB
			// size limit; a changed version code makes DiskLruCache discard old entries. If
			// opening throws, the field keeps its earlier value, null on first launch.
			if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
				mDiskLruCache = DiskLruCache.open(cacheDir, getAppVersion(this), 1,
						10 * 1024 * 1024);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Defaults to 0 when the key was never written, and 0 matches none of the branches below.
		int which_shi_pin = sharedPreferences.getInt(WHICH_KIND_SHI_PIN, 0);

		// Values 1 to 16 split into four groups of four: shi_pin_model becomes (n-1)/4 and
		// SHI_PIN_MODEL is stored as (n-1)%4. For example 7 gives tab 1 and stored 2, and 16 gives
		// tab 3 and stored 3.
		if (which_shi_pin == 1) {
			shi_pin_model = 0;
			editor.putInt(SHI_PIN_MODEL, 0);
			editor.commit();
		} else if (which_shi_pin == 2) {
			shi_pin_model = 0;
			editor.putInt(SHI_PIN_MODEL, 1);
			editor.commit();
		} else if (which_shi_pin == 3) {
			shi_pin_model = 0;
			editor.putInt(SHI_PIN_MODEL, 2);
			editor.commit();
		} else if (which_shi_pin == 4) {
			shi_pin_model = 0;
			editor.putInt(SHI_PIN_MODEL, 3);
			editor.commit();
		} else if (which_shi_pin == 5) {
			shi_pin_model = 1;
			editor.putInt(SHI_PIN_MODEL, 0);
			editor.commit();
		} else if (which_shi_pin == 6) {
			shi_pin_model = 1;
			editor.putInt(SHI_PIN_MODEL, 1);
			editor.commit();
		} else if (which_shi_pin == 7) {
			shi_pin_model = 1;
			editor.putInt(SHI_PIN_MODEL, 2);
			editor.commit();
		} else if (which_shi_pin == 8) {
			shi_pin_model = 1;
			editor.putInt(SHI_PIN_MODEL, 3);
			editor.commit();
		} else if (which_shi_pin == 9) {
			shi_pin_model = 2;
			editor.putInt(SHI_PIN_MODEL, 0);
			editor.commit();
		} else if (which_shi_pin == 10) {
			shi_pin_model = 2;
			editor.putInt(SHI_PIN_MODEL, 1);
			editor.commit();
		} else if (which_shi_pin == 11) {
			shi_pin_model = 2;
			editor.putInt(SHI_PIN_MODEL, 2);
			editor.commit();
		} else if (which_shi_pin == 12) {
			shi_pin_model = 2;
			editor.putInt(SHI_PIN_MODEL, 3);
			editor.commit();
		} else if (which_shi_pin == 13) {
			shi_pin_model = 3;
			editor.putInt(SHI_PIN_MODEL, 0);
			editor.commit();
		} else if (which_shi_pin == 14) {
			shi_pin_model = 3;
			editor.putInt(SHI_PIN_MODEL, 1);
			editor.commit();
		} else if (which_shi_pin == 15) {
			shi_pin_model = 3;
			editor.putInt(SHI_PIN_MODEL, 2);
			editor.commit();
		} else if (which_shi_pin == 16) {
			shi_pin_model = 3;
			editor.putInt(SHI_PIN_MODEL, 3);
			editor.commit();
		}
		// 根据保存的视频类别选中对应的tab
		setTabSelection(shi_pin_model);
		System.out.println("shi_pin_model    =======   " + shi_pin_model);
	}

	@SuppressLint("NewApi")
	public File getDiskCacheDir(Context context, String uniqueName) {
		// Uses the external cache directory when storage is mounted or cannot be removed and that
		// directory is available, and otherwise the internal one; the name is added as a subfolder,
		// so "thumb" ends up in a "thumb" folder under that directory.
		String cachePath;
		if ((Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * Returns the manifest versionCode, or 1 if the package cannot be found; onCreate uses it as
	 * the disk cache version.
	 */
	public int getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 1;
	}

	private void initViews() {

		// 获取到关于布局文件中控件的ID和属性
		messageLayout = findViewById(com.android.mali.tangshi.R.id.message_layout);
		// The four tab layouts map to indices 0 to 3 in the listeners below, and the same order
		// drives setTabSelection and clearSelection.
		contactsLayout = findViewById(com.android.mali.tangshi.R.id.contacts_layout);
		newsLayout = findViewById(com.android.mali.tangshi.R.id.news_layout);
		settingLayout = findViewById(com.android.mali.tangshi.R.id.setting_layout);

		messageImage = (ImageView) findViewById(com.android.mali.tangshi.R.id.message_image);
		contactsImage = (ImageView) findViewById(com.android.mali.tangshi.R.id.contacts_image);
		newsImage = (ImageView) findViewById(com.android.mali.tangshi.R.id.news_image);
		settingImage = (ImageView) findViewById(com.android.mali.tangshi.R.id.setting_image);
		messageText = (TextView) findViewById(com.android.mali.tangshi.R.id.message_text);
		contactsText = (TextView) findViewById(com.android.mali.tangshi.R.id.contacts_text);
		newsText = (TextView) findViewById(com.android.mali.tangshi.R.id.news_text);
		settingText = (TextView) findViewById(com.android.mali.tangshi.R.id.setting_text);

		messageLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setTabSelection(0);

			}
		});

		contactsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setTabSelection(1);
			}
		});

		newsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setTabSelection(2);

			}
		});

		settingLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				setTabSelection(3);

			}
		});

	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示消息，1表示联系人，2表示动态，3表示设置。
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		clearSelection();
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// Indices 0 to 2 pick their own tab, and any other value, including negatives, falls to
		// default and opens the fourth tab. A fragment is created and added to the content
		// container only once, and later selections just show the instance already held in its
		// field.
		switch (index) {

		case 0:
			messageImage.setImageResource(R.drawable.message_selected_shipin);
			messageText.setTextColor(Color.BLUE);
			if (guoXueNewFragment == null) {
				guoXueNewFragment = new GuoXueNewFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, guoXueNewFragment, "guoXueNewFragment");
			} else {
				transaction.show(guoXueNewFragment);
			}
			break;
		case 1:
			contactsImage.setImageResource(R.drawable.contacts_selected_shipin);
			contactsText.setTextColor(Color.BLUE);
			if (renZhiNewFragment == null) {
				renZhiNewFragment = new RenZhiNewFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, renZhiNewFragment, "renZhiNewFragment");
			} else {
				transaction.show(renZhiNewFragment);
			}
			break;
		case 2:
			newsImage.setImageResource(R.drawable.news_selected_shipin);
			newsText.setTextColor(Color.BLUE);
			if (erGeNewFragment == null) {
				erGeNewFragment = new ErGeNewFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, erGeNewFragment, "erGeNewFragment");
			} else {
				transaction.show(erGeNewFragment);
			}
			break;
		default:
			settingImage.setImageResource(R.drawable.setting_selected_shipin);
			settingText.setTextColor(Color.BLUE);
			if (liYiFragment == null) {
				liYiFragment = new LiYiFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, liYiFragment, "liYiFragment");
			} else {
				transaction.show(liYiFragment);
			}
			break;
		}
		// The hide, add and show calls above take effect together here, so the screen never shows
		// two fragments at once.
		transaction.commit();
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		// Puts all four tabs back to their unselected icon and text color so that setTabSelection
		// only has to highlight one.
		messageImage.setImageResource(R.drawable.message_unselected_shipin);
		messageText.setTextColor(Color.parseColor("#444444"));
		contactsImage.setImageResource(R.drawable.contacts_unselected_shipin);
		contactsText.setTextColor(Color.parseColor("#444444"));
		newsImage.setImageResource(R.drawable.news_unselected_shipin);
		newsText.setTextColor(Color.parseColor("#444444"));
		settingImage.setImageResource(R.drawable.setting_unselected_shipin);
		settingText.setTextColor(Color.parseColor("#444444"));
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// The null checks skip fragments that were never opened, since those have not been added
		// to the manager yet.
		if (guoXueNewFragment != null) {
			transaction.hide(guoXueNewFragment);
		}
		if (renZhiNewFragment != null) {
			transaction.hide(renZhiNewFragment);
		}
		if (erGeNewFragment != null) {
			transaction.hide(erGeNewFragment);
		}
		if (liYiFragment != null) {
			transaction.hide(liYiFragment);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key is handled here; other keys, and other actions of
		// the back key, go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			finish();
			// Called straight after finish so the slide animation replaces the default exit
			// transition.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showExitAppDialog() {
		View dialog_view = LayoutInflater.from(this).inflate(
				R.layout.dialog_exit_app_shipin, null);

		final MyDialog dialog = new MyDialog(this, dialog_view,
				com.sx.brainsharp.R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The dialog takes 80% of the screen width, so a 1080-pixel-wide display gives 864.
		lp.width = (int) (d.getWidth() * 0.8); // 宽度
		dialogWindow.setAttributes(lp);
		dialog.show();

		Button first = (Button) dialog_view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		first.setText("  确定退出程序?");

		Button second = (Button) dialog_view
				.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		// The layout's second line and its star button are hidden, leaving a single question line
		// in this dialog.
		second.setVisibility(View.GONE);
		Button secong_star = (Button) dialog_view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		secong_star.setVisibility(View.GONE);
		ImageButton close_image = (ImageButton) dialog_view
				.findViewById(com.android.mali.tangshi.R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button about_us = (Button) dialog_view.findViewById(com.android.mali.tangshi.R.id.about_us);
		about_us.setText("确  定");
		Button close_button = (Button) dialog_view
				.findViewById(com.android.mali.tangshi.R.id.close_button);
		// Only this button closes the activity; the close icon and the cancel button just dismiss
		// the dialog.
		about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				finish();
			}
		});
		close_button.setText("取  消");
		close_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

	}

}
