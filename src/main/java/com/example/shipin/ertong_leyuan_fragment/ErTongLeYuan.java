/*
 * Hosts a four-tab screen. onCreate builds the tab views and sets up the in-memory and on-disk
 * bitmap caches. It then reads the kind stored by the previous screen in the "data" preferences
 * and uses it to pick the starting tab and a sub-index for that tab. setTabSelection is the only
 * path that changes the visible tab, and tab clicks reach it through onClick. The starting tab
 * lives in the static shi_pin_model, so its value carries over between instances of this activity.
 */
package com.example.shipin.ertong_leyuan_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.LruCache;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.hanzitopinyin.ZongChengXuStartOfBaiJiaXIngActivity;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.shipin.view.MyDialog;

import java.io.File;
import java.io.IOException;

import com.jakewharton.disklrucache.DiskLruCache;
import io.vov.vitamio.shipin.demo.VideoViewDemo;

@SuppressLint("NewApi")
public class ErTongLeYuan extends FragmentActivity implements View.OnClickListener{
	private FragmentManager fragmentManager;
	/**
	 * Static bitmap memory cache that is rebuilt on every onCreate. Its capacity is counted in
	 * bytes because sizeOf returns each bitmap's byte count.
	 */
	public static LruCache<String, Bitmap> mMemoryCache;
	/**
	 * Static disk cache opened in onCreate. It stays null if the first open throws, and it keeps
	 * the earlier instance if a later open throws, because the assignment never runs.
	 */
	public static DiskLruCache mDiskLruCache;
	private ViewGroup mContainer;  
	private static final String POSITION_ID = "YOUR_POSITION_ID";  
	private static final String TAG = "VerticalSplash";  
	 /**
	  * Starting tab index, 0 to 3 (see setTabSelection). It is set only in onCreate, so a stored
	  * kind outside 1 to 16 leaves the last value in place; tab clicks never change it.
	  */
	 public  static int shi_pin_model=0;//当前选中的tab页下标
	public static String WHICH_KIND_SHI_PIN = "WhichKindShiPin";
	public static String SHI_PIN_MODEL = "ShiPinModel";
	public static String WHETHER_ZHI_JIE_TIAO_ZHUAN = "WhetherZhiJieTiaoZhuan";
	private View messageLayout;
	private View contactsLayout;
	private View newsLayout;
	private View settingLayout;

	private ImageView messageImage;
	private ImageView contactsImage;
	private ImageView newsImage;
	private ImageView settingImage;

	private TextView messageText;
	private TextView contactsText;
	private TextView newsText;
	private TextView settingText;
	/**
	 * Each tab's fragment is created the first time its tab is selected and then reused. A null
	 * field means that tab has not been opened yet.
	 */
	private GuoXueFragment guoXueFragment;
	private RenZhiFragment renZhiFragment;
	private ErGeFragment erGeFragment;
	private GuShiFragment guShiFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.er_tong_le_yuan_shipin);
		// initViews must run after setContentView, because it looks up views in that layout, and
		// before setTabSelection, which styles those views.
		initViews();
		fragmentManager = getSupportFragmentManager();
		// Resets the stored playNumbers value to 1 each time this screen is created.
		SharedPreferences sharedPreferences=getSharedPreferences("data", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPreferences.edit();
    	editor.putInt("playNumbers", 1);
    	editor.commit();
    	// Only warns when no network is available; setup continues either way.
    	if(!JudgeNewworkCanUse.checkNetworkAvailable(this)){
    		Util.showToast("您的手机没有网络，请先连接网络!",ErTongLeYuan.this);
    	}
    	 // 获取应用程序可用的最大内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // Capacity in bytes is one eighth of the heap limit. For example, a 67108864-byte limit
        // gives 8388608 bytes.
        int mCacheSize = maxMemory / 8;
        // 给LruCache分配1/8
        mMemoryCache = new LruCache<String, Bitmap>(mCacheSize) {
            //必须重写此方法，来测量Bitmap的大小
            @SuppressLint("NewApi")
			@Override
            protected int sizeOf(String key, Bitmap value) {
            	// Measuring in bytes matches the byte-based capacity above. Without this override,
            	// LruCache counts every entry as 1.
            	return value.getByteCount();
            }
        };
      //打开磁盘缓存
        try {
			// 获取图片缓存路径
			File cacheDir = getDiskCacheDir(this, "thumb");
			// Creates the directory first so the disk cache has somewhere to write its files.
			if (!cacheDir.exists()) {
			cacheDir.mkdirs();
			}
		// 创建DiskLruCache实例，初始化缓存数据
			if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
				mDiskLruCache = DiskLruCache.open(cacheDir, getAppVersion(this), 1, 10 * 1024 * 1024);
			}
			}catch (IOException e) {
			// A failed open is only logged and does not stop the screen from loading.
			e.printStackTrace();
			}
		//根据上一页的选项判断显示哪个fragment
		SharedPreferences sharedPreferences2 =getSharedPreferences("data",Context.MODE_PRIVATE); 
		// Kinds 1 to 16 encode a tab and a sub-index in groups of four: tab = (kind - 1) / 4 and
		// sub-index = (kind - 1) % 4. For example, kind 7 sets tab 1 and writes 2 under
		// SHI_PIN_MODEL. Kind 0, the default, leaves both values untouched.
		int which_shi_pin=sharedPreferences2.getInt(ZongChengXuStartOfBaiJiaXIngActivity.WHICH_KIND_SHI_PIN,0);
		if(which_shi_pin==1){
		  	   shi_pin_model=0;
		  	   // Reuses the editor from above, which stays usable after its earlier commit; each
		  	   // branch commits its own write.
		  	   editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,0); 
		  	   editor.commit();
	        }
	        else if(which_shi_pin==2){
	           shi_pin_model=0;
		  	   editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,1); 
		  	   editor.commit();
	        }
	        else if(which_shi_pin==3){
	           shi_pin_model=0;
		  	   editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,2); 
		  	   editor.commit();
	        }
	        else if(which_shi_pin==4){
	           shi_pin_model=0;
		  	   editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,3); 
		  	   editor.commit();
	        }
	        else if(which_shi_pin==5){
		  	    shi_pin_model=1;
		  	    editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,0); 
		  	    editor.commit();
	        }
	        else if(which_shi_pin==6){
		  	    shi_pin_model=1;
		  	    editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,1); 
		  	    editor.commit();
	        }
	        else if(which_shi_pin==7){
		  	    shi_pin_model=1;
		  	    editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,2); 
		  	    editor.commit();
	        }
	        else if(which_shi_pin==8){
		  	    shi_pin_model=1;
		  	    editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,3); 
		  	    editor.commit();
	        }
	        else if(which_shi_pin==9){
		  	    shi_pin_model=2;
		  	    editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,0); 
		  	    editor.commit();
	        }
	        else if(which_shi_pin==10){
			    shi_pin_model=2;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,1); 
			  	editor.commit();
	        }
	        else if(which_shi_pin==11){
			    shi_pin_model=2;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,2); 
			  	editor.commit();
		    }
	        else if(which_shi_pin==12){
			    shi_pin_model=2;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,3); 
			  	editor.commit();
	        }
	        else if(which_shi_pin==13){
			    shi_pin_model=3;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,0); 
			  	editor.commit();
	        }
	        else if(which_shi_pin==14){
			    shi_pin_model=3;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,1); 
			  	editor.commit();
		    }
	        else if(which_shi_pin==15){
			    shi_pin_model=3;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,2); 
			  	editor.commit();
		    }
		    else if(which_shi_pin==16){
			    shi_pin_model=3;
			  	editor.putInt(ZongChengXuStartOfBaiJiaXIngActivity.SHI_PIN_MODEL,3); 
			  	editor.commit();
		    }
		// Shows the starting tab chosen above. This is where the first fragment gets created and
		// added.
		setTabSelection(shi_pin_model);
		// Set by UtilDialog's counted variant: the stored episode plays straight away, over this page.
		if (sharedPreferences2.getBoolean(WHETHER_ZHI_JIE_TIAO_ZHUAN, false)) {
			editor.putBoolean(WHETHER_ZHI_JIE_TIAO_ZHUAN, false);
			editor.commit();
			startActivity(new Intent(this, VideoViewDemo.class));
		}
		
		
		// The in-screen ad is requested only after the tab transaction has been committed.
		UtilAd.showInScreenAd(ErTongLeYuan.this);
		
	}
	
	
	/**
	 * Uses the external app cache when storage is mounted or not removable and that cache directory
	 * is available, and the internal cache
	 * otherwise, then appends uniqueName. For "thumb" the result is the chosen cache path plus a
	 * separator plus "thumb".
	 */
	@SuppressLint("NewApi")
	//磁盘缓存方法
	public File getDiskCacheDir(Context context, String uniqueName) {
	String cachePath;
	if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
		|| !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
	cachePath = context.getExternalCacheDir().getPath();
	} else {
	cachePath = context.getCacheDir().getPath();
	}
	return new File(cachePath + File.separator + uniqueName);
	}
	//获取当前应用程序的版本号
	public int getAppVersion(Context context) {
	// Returns the installed versionCode. If the package lookup fails, it falls back to 1 so the
	// disk cache still gets a version.
	try {
	PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	return info.versionCode;
	} catch (PackageManager.NameNotFoundException e) {
	e.printStackTrace();
	}
	return 1;
	}
	
	 /**
     * 根据传入的index参数来设置选中的tab页。
     * 
     * @param index
     *            每个tab页对应的下标。
     */
	private void setTabSelection(int index) {
       // Resets every tab to its unselected icon and #444444 text first, so only the tab chosen
       // below ends up highlighted.
       clearSelection();
       FragmentTransaction transaction = fragmentManager.beginTransaction();
       // Hides all existing fragments in the same transaction before one is shown or added, so
       // exactly one is visible after commit. Skipping this would stack several tabs in the
       // content container.
       hideFragments(transaction);
       // Index 0 is the message tab with RenZhiFragment, 1 is contacts with GuoXueFragment, and 2
       // is news with ErGeFragment. Any other value, including 3, falls to the setting tab with
       // GuShiFragment.
       switch (index) {
       case 0:
			messageImage.setImageResource(R.drawable.message_selected_shipin);
			messageText.setTextColor(Color.BLUE);
			
			// The first visit adds the fragment to the content container. Later visits only show
			// it, so its state is kept across tab switches.
			if (renZhiFragment == null) {
				renZhiFragment = new RenZhiFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, renZhiFragment);
			} else {
				transaction.show(renZhiFragment);
			}
			break;
		case 1:
			contactsImage.setImageResource(R.drawable.contacts_selected_shipin);
			contactsText.setTextColor(Color.BLUE);
			if (guoXueFragment == null) {
				guoXueFragment = new GuoXueFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, guoXueFragment);
			} else {
				transaction.show(guoXueFragment);
			}
			break;
		case 2:
			newsImage.setImageResource(R.drawable.news_selected_shipin);
			newsText.setTextColor(Color.BLUE);
			
			if (erGeFragment == null) {
				erGeFragment = new ErGeFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, erGeFragment);
			} else {
				transaction.show(erGeFragment);
			}
			break;
		default:
			settingImage.setImageResource(R.drawable.setting_selected_shipin);
			settingText.setTextColor(Color.BLUE);
			
			if (guShiFragment == null) {
				guShiFragment = new GuShiFragment();
				transaction.add(com.android.mali.tangshi.R.id.content, guShiFragment);
			} else {
				transaction.show(guShiFragment);
			}
			break;
		}
		// Nothing changes on screen until this commit; the hide, add and show calls above are
		// applied together.
		transaction.commit();
	}
	/**
	 * Looks up the four tab layouts, icons and labels, and registers this activity as the click
	 * listener for each layout. The icon and label fields must be set before clearSelection runs.
	 */
	private void initViews() {
		messageLayout = findViewById(com.android.mali.tangshi.R.id.message_layout);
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

		messageLayout.setOnClickListener(this);
		contactsLayout.setOnClickListener(this);
		newsLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);

	}
	@Override
	//用于当点击不同的按钮时，对应显示出不同的fragment
	public void onClick(View v) {
		// Maps each tab layout to its index. Ids other than the four layouts are ignored.
		switch (v.getId()) {
		case com.android.mali.tangshi.R.id.message_layout:
			setTabSelection(0);
			break;
		case com.android.mali.tangshi.R.id.contacts_layout:
			setTabSelection(1);
			break;
		case com.android.mali.tangshi.R.id.news_layout:
			setTabSelection(2);
			break;
		case com.android.mali.tangshi.R.id.setting_layout:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof RenZhiFragment) {
			renZhiFragment = (RenZhiFragment) fragment;
		} else if (fragment instanceof GuoXueFragment) {
			guoXueFragment = (GuoXueFragment) fragment;
		} else if (fragment instanceof ErGeFragment) {
			erGeFragment = (ErGeFragment) fragment;
		} else if (fragment instanceof GuShiFragment) {
			guShiFragment = (GuShiFragment) fragment;
		}
	}
	private void clearSelection() {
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
	 * Hides only fragments that already exist. Fragments for tabs never opened are still null and
	 * are skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (guoXueFragment != null) {
			transaction.hide(guoXueFragment);
		}
		if (renZhiFragment != null) {
			transaction.hide(renZhiFragment);
		}
		if (erGeFragment != null) {
			transaction.hide(erGeFragment);
		}
		if (guShiFragment != null) {
			transaction.hide(guShiFragment);
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=false;
		// Back is handled on key-down and closes this screen at once, without showing the exit
		// dialog. All other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			ErTongLeYuan.this.finish();
			result=true;
		} else {
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Builds a dialog from dialog_exit_app_shipin, sizes it to the screen width, and wires its
	 * buttons. Only about_us also finishes the activity.
	 */
	public void showExitAppDialog(){
		
		         LayoutInflater inflater=LayoutInflater.from(ErTongLeYuan.this);
		        	 View view = inflater.inflate(R.layout.dialog_exit_app_shipin, null);
		        	 final MyDialog dialog = new MyDialog(ErTongLeYuan.this, view, com.sx.brainsharp.R.style.dialog);
		     		Window dialogWindow = dialog.getWindow();
		    		WindowManager windowManager = getWindowManager();
		    		Display display = windowManager.getDefaultDisplay();
		    		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		    		// Width is 80% of the display width, truncated. For example, 1080 px gives 864
		    		// px.
		    		lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
		    		dialogWindow.setAttributes(lp);
		    		dialog.show();
		    		Button bt=(Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_first);
		    		//给说明设置文字
		    		String message="  \u7ead\ue1bc\u757e\u951f\ufffd?\u9351\u8679\u25bc\u951f\ufffd??";
		    		bt.setText(message);
		    		Button shuo_ming_second=(Button)view.findViewById(com.android.mali.tangshi.R.id.shuo_ming_second);
		    		// Only the first note button stays visible; the second note and the star
		    		// button are hidden.
		    		shuo_ming_second.setVisibility(View.GONE);
		    		Button secong_star=(Button)view.findViewById(com.android.mali.tangshi.R.id.secong_star);
		    		secong_star.setVisibility(View.GONE);
		    		
		    		ImageButton close_image = (ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
		    		//设置关闭按钮的监听器，点击关闭按钮时，对话框关闭。
		    		close_image.setOnClickListener(new View.OnClickListener() {
		    			public void onClick(View v) {
		    				dialog.dismiss();
		    			}
		    		});
		    		
		    		final Button about_us=(Button)view.findViewById(com.android.mali.tangshi.R.id.about_us);
		    		about_us.setText("\u951f\ufffd?  \u951f\ufffd?");
		    		final Button close_button=(Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		    		about_us.setOnClickListener(new View.OnClickListener() {
		    			public void onClick(View v) {
		    				// Dismisses the dialog before finishing so it does not outlive the
		    				// activity's window.
		    				dialog.dismiss();
		    				ErTongLeYuan.this.finish();
		    				
		    			}
		    		});
		    		close_button.setText("\u951f\ufffd?  \u951f\ufffd?");
		    		close_button.setOnClickListener(new View.OnClickListener() {
		    			public void onClick(View v) {
		    				// Closes the dialog only; the screen stays open.
		    				dialog.dismiss();
		    			}
		    		});
		    		
		    		
		    		
		
		
	}
}
