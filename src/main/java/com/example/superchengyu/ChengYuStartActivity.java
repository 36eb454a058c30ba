/*
 * Start screen that prepares shared state for other screens, then routes taps to the follow,
 * video, search and ErTongLeYuan screens. onCreate builds a memory bitmap cache sized to an eighth
 * of the heap and a 10 MB disk cache, loads the data classes, fills auto_complete_array from
 * ChengYuData.cheng_yu and builds the reverse map from text to key. Several buttons commit values
 * to the "data" preferences before starting the next activity. getJsonFromInternet and
 * getChengYuArray fetch and split a JSON-style list of strings.
 */
package com.example.superchengyu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dada.ChengYuData;
import com.example.dada.ChengYuGuShiData;
import com.example.shipin.dada.ChengYuShiPinData;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilAd;
import com.mali.corporation.superchengyucidian.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.jakewharton.disklrucache.DiskLruCache;

@SuppressLint("NewApi")
public class ChengYuStartActivity extends Activity{
	
	private ViewGroup mContainer;
	private static final String TAG = "VerticalSplash";
	private static final String POSITION_ID = "YOUR_POSITION_ID";
	public static DiskLruCache mDiskLruCache;
	/**
	 * Public static so other classes can use the caches once this onCreate has run; before that
	 * they are null.
	 */
	public static LruCache<String, Bitmap> mMemoryCache;
	/**
	 * Maps each text in ChengYuData.cheng_yu back to its key; filled by getAutoCompleteAdapterDate
	 * and never cleared, so a later onCreate overwrites entries instead of rebuilding.
	 */
	public static Map<String, Object> chengyu_to_number = new HashMap<String, Object>();
	public static MultiAutoCompleteTextView auto_complete;
	public static ArrayAdapter<String> auto_complete_adapter;
	public static String[] auto_complete_array;
	/**
	 * Collects every text found more than once, each preceded by four spaces.
	 */
	public String chengyu_chongfu = "";
	boolean APPWallInited = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengyu_start_cycd);
		final Typeface tf = Typeface.createFromAsset(getAssets(),"wenzicaichengyu/hanyiquantang.ttf");
		if(!JudgeNewworkCanUse.checkNetworkAvailable(this)){
			Util.showToastOne("手机没有网络，请先连接网络!", this,tf);
		}
		
		// 获取内存缓存
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// The limit is in the units sizeOf returns, here bytes: with a 256 MB heap limit the cache
		// holds up to 32 MB of bitmaps before evicting the least recently used.
		final int cacheSize = maxMemory / 8;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
		    @SuppressLint("NewApi") @Override
		    protected int sizeOf(String key, Bitmap bitmap) {
		    	return bitmap.getByteCount();
		    }
		};
		
		try {
            File cacheDir = getDiskCacheDir(this, "thumb");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // One value per key and a 10 * 1024 * 1024 byte cap. Passing the app version makes
            // DiskLruCache discard existing entries when the version changes. On IOException this
            // call leaves the field unassigned. A cache still open from an earlier start is kept.
            if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
                mDiskLruCache = DiskLruCache.open(cacheDir, getAppVersion(this), 1, 10 * 1024 * 1024);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
		
		// These loads must precede the array sizing and lookups below, which read
		// ChengYuData.cheng_yu.
		ChengYuGuShiData.addChengYuData();
		ChengYuData.getChengYuData();
		ChengYuShiPinData.getGuShiNameData();
		
		// Sized to the entry count; getAutoCompleteAdapterDate fills it by keys "1" to "n", and a
		// missing key leaves a null slot.
		auto_complete_array = new String[ChengYuData.cheng_yu.size()];
		getAutoCompleteAdapterDate();
		
		// Shows a toast naming each checked number that has no entry.
		for(int i=1;i<ChengYuData.cheng_yu.size();i++){
			System.out.println("当前的行    =======   " + i);
			if(ChengYuData.cheng_yu.get(i + "") == null){
				Toast.makeText(this, "有问题的行    =======   " + i , Toast.LENGTH_LONG).show();
			}
		}
		
		TextView name_soft = (TextView)findViewById(R.id.name_soft);
		name_soft.setTypeface(tf);
		TextView text_tools = (TextView)findViewById(R.id.text_tools);
		text_tools.setTypeface(tf);
		
		findViewById(R.id.button_guanzhu_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it01 = new Intent(ChengYuStartActivity.this, ChengYuGuanZhuActivity.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		findViewById(R.id.button_shipin_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor edit = getSharedPreferences("data", MODE_PRIVATE).edit();
				edit.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);
				// Both values are committed before startActivity, so they are saved when
				// ChengYuGuShiActivity starts.
				edit.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN,13);
				edit.commit();
				Intent it01 = new Intent(ChengYuStartActivity.this, ChengYuGuShiActivity.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		 });
		final Button fengmian_icon = (Button)findViewById(R.id.fengmian_icon);
		// setAlpha takes 0 to 255, so 210 leaves the background mostly opaque and 180 somewhat
		// more see-through.
		fengmian_icon.getBackground().setAlpha(210); 
		
		final View button_search = findViewById(R.id.search_icon);
		button_search.getBackground().setAlpha(180); 
		
		auto_complete = (MultiAutoCompleteTextView)findViewById(R.id.auto_complete); 
		auto_complete_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, auto_complete_array);
		auto_complete.setAdapter(auto_complete_adapter);
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());  
		
		// With focus off, a tap fires the click listener instead of opening the keyboard, so the
		// field acts as a button into the search screen.
		auto_complete.setFocusable(false);   
		auto_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuStartActivity.this)){
        			Util.showToastOne("手机没有网络，请先连接网络!", ChengYuStartActivity.this,tf);
        		}else{
        			SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
					e.putString("whichChengYuSelect", "百发百中");
					e.commit();
					Intent it01 = new Intent(ChengYuStartActivity.this, ChengYuSearchActivity.class);  
					startActivity(it01);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        		}
            }});
		
		findViewById(R.id.corp_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!JudgeNewworkCanUse.checkNetworkAvailable(ChengYuStartActivity.this)){
					Util.showToastOne("手机没有网络，请先连接网络!", ChengYuStartActivity.this,tf);
        		}else{
        			SharedPreferences.Editor edit = getSharedPreferences("data", MODE_PRIVATE).edit();
    				edit.putInt(ErTongLeYuan.WHICH_KIND_SHI_PIN,13);
    				edit.commit();
    				Intent it01 = new Intent(ChengYuStartActivity.this, ErTongLeYuan.class);
        			startActivity(it01);
        			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        		}
			}
		});
		
	}
	
	/**
	 * Uses the external cache directory when storage is mounted or not removable and that directory
	 * is available, otherwise the internal cache; "thumb" becomes that directory plus "/thumb".
	 * Nothing is created here.
	 */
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
	
	/**
	 * Returns the installed versionCode, or 1 when the package is not found.
	 */
	public  int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }
	
	public void getAutoCompleteAdapterDate() {
		// Key i+1 goes to index i: key "1" fills index 0. Values are cast to String, so a
		// non-String value throws ClassCastException.
		for (int i = 0; i < ChengYuData.cheng_yu.size(); i++) {
			auto_complete_array[i] = (String) ChengYuData.cheng_yu.get((i + 1) + "");
		}
		
		Iterator<Map.Entry<String, Object>> iter = ChengYuData.cheng_yu.entrySet().iterator();
		while (iter.hasNext()) {  
		    Map.Entry<String, Object> entry = iter.next();  
		    Object key = entry.getKey();    
		    Object val = entry.getValue(); 
		    // A text already present is logged as a duplicate; put then replaces its key, so the
		    // key kept is the one visited last in the map's iteration order.
		    if(chengyu_to_number.get((String) val) != null){
		    	chengyu_chongfu = chengyu_chongfu+ "    " + val;
		    	System.out.println("重复值的成语有  =======  " + chengyu_chongfu);
		    }
		    chengyu_to_number.put((String) val, key);
		    System.out.println("" + key + val);
		}
	}
	
	/**
	 * Blocking read of the whole response; Android throws NetworkOnMainThreadException if this
	 * runs on the main thread. Lines are joined with no separator, so line breaks are dropped.
	 */
	public String getJsonFromInternet(String url) throws MalformedURLException, IOException
	{
		String resultString = "";
		URL Url = new URL(url);
	    InputStreamReader isrInputStreamReader = new InputStreamReader(Url.openStream());
		BufferedReader brBufferedReader = new BufferedReader(isrInputStreamReader);
		while(true){
			String line = brBufferedReader.readLine();
			if(line==null){
				break;
			}
			resultString += line;
		}
		return resultString;
    }
	
	/**
	 * Splits a JSON-style string array without a parser: ["一","二"] becomes 一@二 once "," is
	 * replaced by @ and the brackets are stripped, then splits to {"一","二"}. Entries must not
	 * contain @, the split marker.
	 */
	public static String[] getChengYuArray(String chengyu_string){
		
        String[] chengyu_array = chengyu_string.replaceAll("\",\"", "@").replace("[\"", "").replace("\"]", "")
        		.split("@");
        for(int i=0;i<chengyu_array.length;i++){
        	System.out.println(((i+1) + "个成语  === " + chengyu_array[i]));
        }
        return chengyu_array;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed to show an ad; any other key returns false without calling
		// super, so default key handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			UtilAd.showBackAd(ChengYuStartActivity.this);
			return true;
		}
		return false;
	}
}
