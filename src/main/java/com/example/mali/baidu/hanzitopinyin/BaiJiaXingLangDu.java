/*
 * Plays a recitation of the surname text bundled in the app's assets, and shows the line being
 * read in one of two alternating buttons. A handler loop checks the player position every 50 ms
 * and compares it with a millisecond mark for each line, keyed "1", "2" and so on. When the
 * position passes a mark, the loop advances index_time_now_play and slides the next line in. The
 * play state lives only in the header button's text ("朗 读 中", "暂 停 中", "朗 读 结 束"), which the click
 * handlers and onPause read to decide what to do. Other controls jump to a chosen line, open the
 * explanation screen for a surname in the shown line, or open video screens after writing choices
 * into the "data" preferences.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.view.MyDialog;
import com.example.mali.data.prepare.BaiJiaXingLangDuData;
import com.example.mali.util.hanzitopinyin.UtilAd;
import com.example.mali.util.Util01;
import com.sx.util.UtilAnimation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaiJiaXingLangDu extends Activity {
	/**
	 * Message code for the position-polling loop in mHandler; PHOTO_CHANGE_TIME is the delay in
	 * milliseconds before each re-post.
	 */
	private static final int MSG_CHANGE_PHOTO =1;
	private static final int MSG_SHI_YONG_SHUO_MING = 2;
	private static final int PHOTO_CHANGE_TIME = 50;
	/**
	 * One-based key of the next timing mark to cross; once the first mark has passed, the line on
	 * screen is normally the one keyed index_time_now_play - 1.
	 */
	int index_time_now_play =1;//开始的位置是从第一句
	/**
	 * Maps a line key ("1", "2", …) to a playback position in milliseconds, which is compared with
	 * getCurrentPosition() and passed to seekTo(); lang_du_show_text maps the same keys to each
	 * line's text.
	 */
	Map<String,Object> play_time_zhou = BaiJiaXingLangDuData.getLangDuShowTextTimeData();
	Map<String,Object> lang_du_show_text	= BaiJiaXingLangDuData.getLangDuShowTextData();
	Button button_xing_text01,button_xing_text02,button_close,button_head;
	Button play_location_select,play_pause;
	private MediaPlayer mp;
	/**
	 * Entries for the jump-to-line picker; entry i holds the text keyed i + 1, and a missing key
	 * becomes the string "null" through string concatenation.
	 */
	String[] items = new String[120];
	int[] xing_shi_button_id_array = {R.id.xing_name01,R.id.xing_name02,R.id.xing_name03,
			R.id.xing_name04};
	TextView[] xing_shi_button_array = new TextView[4];
	/**
	 * Reverse of lang_du_show_text (line text to key), rebuilt by getLangDuXingToTimeMap().
	 */
	Map<String,Object> xing_to_lang_du_time = new HashMap<String,Object>();
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lang_du_bai_jia_xing);
		button_xing_text01 = (Button) findViewById(R.id.button_xing_text01);
		button_xing_text02 = (Button) findViewById(R.id.button_xing_text02);
		button_xing_text01.setText("百 家 姓");
		button_xing_text02.setText("百 家 姓");
		// Both video entries store which video kind to open and write false for the direct-jump
		// flag before starting their screen; this one writes 7 (百家姓) and opens ErTongLeYuan, the next
		// writes 2 and opens ErTongLeYuanNew.
		findViewById(R.id.lwdy_shi_pin_play_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
				e.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 7);
				e.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);//是否需要直接跳转
				e.commit();
				Intent it01 = new Intent(BaiJiaXingLangDu.this,ErTongLeYuan.class);
				startActivity(it01);
				
			}
		});
		UtilAnimation.addViewClickEffect(findViewById(R.id.lwdy_shi_pin_play_layout));
   findViewById(R.id.szbf_shi_pin_play_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
				e.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, 2);
				e.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);//是否需要直接跳转
				e.commit();
				Intent it01 = new Intent(BaiJiaXingLangDu.this,ErTongLeYuanNew.class);
				startActivity(it01);
				
			}
		});
		UtilAnimation.addViewClickEffect(findViewById(R.id.szbf_shi_pin_play_layout));
	// Offers up to four surnames taken from the line currently on screen; clicking one opens its
	// explanation.
	findViewById(R.id.show_jie_shi_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String  current_xing_shi_show;
				// Visibility 0 is View.VISIBLE, so the current line is read from whichever
				// alternating button is visible.
				if(button_xing_text01.getVisibility() == 0){
					current_xing_shi_show = button_xing_text01.getText().toString().trim();
				}else{
					current_xing_shi_show = button_xing_text02.getText().toString().trim();
				}
				// The title placeholder and the end marker contain no surnames, so nothing is
				// offered for them.
				if(current_xing_shi_show.equals("百 家 姓") || current_xing_shi_show.equals("百家姓终")){
					return;
				}
				for (int i = 0; i < xing_shi_button_array.length; i++) {
					xing_shi_button_array[i] =(TextView) findViewById(xing_shi_button_id_array[i]);
				}
				// Surnames are separated by single spaces, so "赵 钱 孙 李" gives four entries; a line
				// with two entries leaves the last two views hidden, and any entry past the fourth
				// is never shown.
				String []xing_shi_array =   current_xing_shi_show.split(" ");
			 for (int i = 0; i < xing_shi_button_array.length; i++) {
				if(i > (xing_shi_array.length-1)){
					xing_shi_button_array[i].setVisibility(View.INVISIBLE);
				}else{
					xing_shi_button_array[i].setVisibility(View.VISIBLE);
					xing_shi_button_array[i].setText(xing_shi_array[i]);
					xing_shi_button_array[i].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String xing_select = ((TextView)v).getText().toString();
							int xing_number;
							try {
								// A missing entry or a value that does not parse as a number falls
								// back to surname number 1.
								String number_string = (String) BaiJiaXingStartActivity.xint_to_number.get(xing_select);
								xing_number = Integer.parseInt(number_string);
							} catch (Exception e) {
								e.printStackTrace();
								xing_number = 1;
							}
							for (int i = 0; i < xing_shi_button_array.length; i++) {
								xing_shi_button_array[i].setVisibility(View.INVISIBLE);
							}
							// The chosen number reaches ShowJieShiBaiJiaXing through the
							// "whichXingSelect" preference, which is committed before that
							// activity starts.
							SharedPreferences.Editor e = getSharedPreferences("data", MODE_PRIVATE).edit();
							e.putInt("whichXingSelect", xing_number);
							e.commit();
							Intent it01 = new Intent(BaiJiaXingLangDu.this,ShowJieShiBaiJiaXing.class);
							startActivity(it01);
						}
					});
					
				}
				
			}
				
			}
		});
	 button_head = (Button) findViewById(com.android.mali.tangshi.R.id.button_head);
		button_close = (Button) findViewById(R.id.button_close);
		button_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(button_close);
				// Called after finish() so that the left-slide transition applies to this close.
				BaiJiaXingLangDu.this.finish();
				BaiJiaXingLangDu.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		  try {
	    	AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
			
			//媒体音量设为最大音量的三分之二
			int maxVolume = (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.5);
	    	// Sets media volume to two thirds of the maximum with integer truncation; a maximum of
	    	// 15 gives 10, and 7 gives 4.
	    	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,0);
	    	
	    	
	  		// Playback starts as soon as the screen opens; the asset is read through its
	  		// descriptor with a start offset and length because it sits inside the packaged
	  		// assets.
	  		if(mp == null){
				AssetFileDescriptor fileDescriptor = getAssets().openFd("baijiaxinglangdu.mp3");
	  		
	  		mp = new MediaPlayer();
	  		mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
	  		fileDescriptor.close();
	  		mp.prepare();
			mp.start();
	  		}
	  		
			// On completion, mp is replaced by a newly prepared player that has not started, so
			// play can restart from the beginning; the new player has no completion listener,
			// which is why the restart paths attach one again.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer player) {
					button_head.setText("朗 读 结 束");
					play_pause.setBackgroundResource(R.drawable.button_play);
					try {
						AssetFileDescriptor fileDescriptor = getAssets().openFd("baijiaxinglangdu.mp3");
						mp = new MediaPlayer();
						mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
						fileDescriptor.close();
						mp.prepare();
						player.release();
					} catch (IOException e) {
						e.printStackTrace();
					}
					}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	  		// Fills all 120 picker entries from keys "1" to "120".
	  		for (int i = 0; i < items.length; i++) {
				items[i] = ""+lang_du_show_text.get(""+(i+1));
			}
	  		getLangDuXingToTimeMap();
	  		
	  		play_location_select = (Button) findViewById(R.id.play_location_select);
	  		play_location_select.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util01.addViewClickEffect(play_location_select);
						//创建对话框构建器
						AlertDialog.Builder builder = new  AlertDialog.Builder(BaiJiaXingLangDu.this);
						//设置参数
						builder.setTitle("请选择朗读位置");
						builder.setItems(items, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							 	   // Entry which maps to key which + 1; for example the sixth
							 	   // entry (which = 5) seeks to the mark stored under "6".
							 	   int time_zhou_index = Integer.valueOf(""+play_time_zhou.get(""+(which+1)));
								 if(which == 0){
										index_time_now_play = 1;
								}else{
								 index_time_now_play = which;
								}//重新赋值，修改到设定的位置
								 
								 play_pause.setBackgroundResource(R.drawable.button_pause);
								// After completion, mp is the fresh player with no listener, so a
								// completion listener is attached again here; start() runs before
								// seekTo() on it.
								if(button_head.getText().toString().equals("朗 读 结 束")){
							 		mp.start();
							 		mp.seekTo(time_zhou_index);
							 		button_head.setText("朗 读 中");
							 		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										
										@Override
										public void onCompletion(MediaPlayer player) {
											button_head.setText("朗 读 结 束");
											play_pause.setBackgroundResource(R.drawable.button_play);
											try {
												AssetFileDescriptor fileDescriptor = getAssets().openFd("baijiaxinglangdu.mp3");
												mp = new MediaPlayer();
												mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
												fileDescriptor.close();
												mp.prepare();
												player.release();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
									});
							 	}	 
								else{
							 		mp.start();
							 		mp.seekTo(time_zhou_index);
							 		button_head.setText("朗 读 中");
								}
							   	
							}
						});
						AlertDialog dialog =builder.create();
						dialog.show();
				}
			});
	  	play_pause = (Button) findViewById(R.id.play_pause);
		  		// Acts on the header text: while playing it pauses, after the end it restarts from
		  		// the beginning, and any other state resumes.
		  		play_pause.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util01.addViewClickEffect(play_pause);
				
				String text_head  = button_head.getText().toString();
				if(text_head.equals("朗 读 中")){
					mp.pause();
					play_pause.setBackgroundResource(R.drawable.button_play);
					button_head.setText("暂 停 中");
				}else if(text_head.equals("朗 读 结 束")){
					// Resetting to 1 brings back the fixed 850 ms first threshold, since the
					// replacement player starts at position 0.
					index_time_now_play = 1;
					play_pause.setBackgroundResource(R.drawable.button_pause);
					mp.start();
					button_head.setText("朗 读 中");
			 		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer player) {
								button_head.setText("朗 读 结 束");
								play_pause.setBackgroundResource(R.drawable.button_play);
								try {
									AssetFileDescriptor fileDescriptor = getAssets().openFd("baijiaxinglangdu.mp3");
									mp = new MediaPlayer();
									mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
									fileDescriptor.close();
									mp.prepare();
									player.release();
								} catch (IOException e) {
									e.printStackTrace();
								}
							
							}
						});
				}
				else{
					button_head.setText("朗 读 中");
					play_pause.setBackgroundResource(R.drawable.button_pause);
					mp.start();
				}
				
			}
		});
	// Starts the polling loop, which re-posts itself until onDestroy removes pending messages.
	mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
}
//得到百家姓朗读文本到编号的对应
public void getLangDuXingToTimeMap() {
	// Cleared first so a repeated call keeps no entries from an earlier build; if two keys share
	// the same text, the one the iterator visits last wins.
	xing_to_lang_du_time.clear();
	 Iterator<Map.Entry<String, Object>> iter = lang_du_show_text.entrySet().iterator();
	 while (iter.hasNext()) {
	   Map.Entry<String,Object> entry = (Map.Entry<String,Object>) iter.next();
	   Object key = entry.getKey();
	   Object val = entry.getValue();
	   xing_to_lang_du_time.put((String)val,key);
	   System.out.println(""+key + val);
	}
	
	
	
} 
private Boolean is_playing = false;
    /**
     * Each MSG_CHANGE_PHOTO advances at most one line, so after a jump the display catches up over
     * several 50 ms ticks.
     */
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
	public void dispatchMessage(android.os.Message msg) {
		switch (msg.what) {	
		case MSG_CHANGE_PHOTO:
			
			// Once the index passes the last key (size + 1), lines stop changing but polling goes
			// on.
			if(index_time_now_play < (play_time_zhou.size()+1)){
				
			int play_time_current = mp.getCurrentPosition();
			
				//播放动画
		 	int time_zhou_index;
		 	// The last key reads its stored mark the same way as the general branch below.
		 	if(index_time_now_play == play_time_zhou.size()){
		 		time_zhou_index = Integer.valueOf(""+play_time_zhou.get(""+index_time_now_play));	
		 	}
		 	else if(index_time_now_play == 1){
		 		 // The first line uses a fixed 850 ms threshold instead of its stored mark.
		 		 time_zhou_index = 850;
		 	}
		 	else{
			time_zhou_index = Integer.valueOf(""+play_time_zhou.get(""+index_time_now_play));
		 	}
			// Requires the mark to be strictly earlier than the position; with a mark of 3200 and
			// a position of 3250, the index moves from k to k + 1 and line k is shown.
			if(time_zhou_index < play_time_current){
				index_time_now_play ++;
				
				// The two buttons alternate: the hidden one receives the new text and slides in
				// from below while the visible one slides up and out, so each change updates only
				// one text.
				if(button_xing_text01.getVisibility() == View.VISIBLE){//此时显示1
						button_xing_text02.setVisibility(View.VISIBLE);//显示标记的view
						button_xing_text02.setText(""+lang_du_show_text.get(""+(index_time_now_play-1)));
						// No animation runs for the first line shown (index now 2); the other
						// button is simply hidden, so only the line being read shows.
						if(index_time_now_play >2){
							addjieShiMoveInScreenAnimation(button_xing_text02);
							addjieShiMoveOutScreenAnimation(button_xing_text01);
						}else{
							button_xing_text01.setVisibility(View.INVISIBLE);
						}
						}else{//此时显示2
							button_xing_text01.setVisibility(View.VISIBLE);//显示标记的view
							button_xing_text01.setText(""+lang_du_show_text.get(""+(index_time_now_play-1)));
							if(index_time_now_play >2){
								addjieShiMoveInScreenAnimation(button_xing_text01);
								addjieShiMoveOutScreenAnimation(button_xing_text02);	
							}else{
								button_xing_text02.setVisibility(View.INVISIBLE);
							}
						}
			}
			}
			System.out.println("当前的  index_time_now_play = "+index_time_now_play);
			// Re-posted on every message, even after the last line, so the loop runs until
			// onDestroy.
			mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);//持续发消息
			break;
		default:
			break;
	}
	};
};
/**
 * Slides the view up by its own height over 500 ms and makes it invisible as the animation begins.
 */
public void addjieShiMoveOutScreenAnimation(View view){
	
	Animation translateOut = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, 
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
			);
	translateOut.setDuration(500);
	final View tempView = view;
	translateOut.setAnimationListener(new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			tempView.setVisibility(View.INVISIBLE);
	}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
		}
	});
	view.startAnimation(translateOut);
}
/**
 * Slides the view from one of its own heights below into place over 500 ms; its listener does
 * nothing.
 */
public void addjieShiMoveInScreenAnimation(View view){
	
	Animation translateOut = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, 
			Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
			);
	translateOut.setDuration(500);
	translateOut.setAnimationListener(new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
	}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
		}
	});
	view.startAnimation(translateOut);
}
/**
 * Shows a dialog at 96% of the display width (1036 px on a 1080 px display) with an ad container.
 * "继 续" dismisses it, resumes mp and restores the header and button. The close image and "关 闭"
 * only dismiss, so playback stays paused.
 */
public void showLangDuPauseDialog(Activity context){
	  
	  View view = LayoutInflater.from(context).inflate(com.android.mali.tangshi.R.layout.how_to_use_di_zi_gui_shipin,null);
final MyDialog dialog2 = new MyDialog(context,view,com.sx.brainsharp.R.style.dialog);
   
     Window dialogWindow = dialog2.getWindow();
     WindowManager m = context.getWindowManager();
     Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
     WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
     p.width = (int) (d.getWidth() * 0.96);    // 宽度设置为屏幕的0.96
     dialogWindow.setAttributes(p);
     ImageButton close_image =(ImageButton) view.findViewById(com.android.mali.tangshi.R.id.close_image);
     close_image.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog2.dismiss();
		}
	});
     Button about_us =(Button) view.findViewById(com.android.mali.tangshi.R.id.about_us);
     about_us.setText("关  闭");
		about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		Button close_button =(Button) view.findViewById(com.android.mali.tangshi.R.id.close_button);
		close_button.setText("继  续");
		close_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
				button_head.setText("朗 读 中");
				play_pause.setBackgroundResource(R.drawable.button_pause);
				mp.start();
			}
		});
		
		Button change_result_head =(Button) view.findViewById(com.android.mali.tangshi.R.id.change_result_head);
		change_result_head.setText("继续朗读？");
	LinearLayout container =(LinearLayout) view.findViewById(com.android.mali.tangshi.R.id.container);
		UtilAd.showCustomAd(container, context);
		 // Not cancelable, so the back key cannot close it and one of its buttons must be used.
		 dialog2.setCancelable(false);
	dialog2.show();
	
	
}
@Override
protected void onPause() {
	super.onPause();
	// Pauses and prompts only while playing; if playback is paused or ended, leaving the screen
	// changes nothing.
	if(button_head.getText().toString().equals("朗 读 中")){

		mp.pause();
		play_pause.setBackgroundResource(R.drawable.button_play);
		button_head.setText("暂 停 中");	
		showLangDuPauseDialog(BaiJiaXingLangDu.this);
	}
	
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Removing pending polls stops the handler loop, which would otherwise keep re-posting and
	// reading mp after the screen closes; the player is then stopped and released.
	mHandler.removeMessages(MSG_CHANGE_PHOTO);
	if(mp != null){
		mp.stop();
		mp.release();
	}
	
}
}
