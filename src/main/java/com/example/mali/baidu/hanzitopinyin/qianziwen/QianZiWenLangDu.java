/*
 * Reads the 千字文 aloud (asset qianziwen.mp3) and shows the line being read on two alternating
 * buttons, in step with the audio, as SanZiJingLangDu does for the 三字经. The header's text
 * ("朗 读 中", "暂 停 中", "朗 读 结 束") is the playback state. Play/pause, restart after the end,
 * jump to a chosen line, explain the current line (the pager at its entry) and two video shortcuts;
 * leaving while reading pauses and asks 继续朗读？.
 */
package com.example.mali.baidu.hanzitopinyin.qianziwen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mali.data.prepare.qianziwen.QianZiWenData;
import com.example.mali.qianziwenyuanwen.R;
import com.example.mali.shipin.util.Util;
import com.example.mali.util.UtilAd;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuan;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.view.MyDialog;

import java.io.IOException;
import java.util.Map;

/**
 * A Handler loop, begun at the end of onCreate, polls the player every 50 ms. Once the position
 * passes the start of line index_time_now_play, it slides that line in on the spare button, slides
 * the other out and moves to the next line. The jump dialog and a restart after the end reset
 * index_time_now_play, so the loop carries on from there. A finished player is released and
 * replaced inside its own completion listener, and onDestroy stops the loop before releasing the
 * player.
 */
public class QianZiWenLangDu extends Activity {
	/**
	 * The "what" of the polling message; onDestroy removes every pending message with this value.
	 */
	private static final int MSG_CHANGE_LINE = 1;
	/** How often (ms) the player position is checked. */
	private static final int CHANGE_TIME = 50;
	/**
	 * Playback state is read back by comparing the header text with these constants, so display
	 * and state detection share one spelling.
	 */
	static final String READING = "朗 读 中", PAUSED = "暂 停 中", ENDED = "朗 读 结 束";

	/** Number (1-based) of the next line to show. */
	int index_time_now_play = 1;
	/** Line text → start time of the line before it (QianZiWenData.handlePlayData). */
	Map<String, Object> play_time_zhou = QianZiWenData.real_play_time;
	/** "1".."L" → line text. */
	Map<String, Object> lang_du_show_text = QianZiWenData.yuan_wen_play;
	/**
	 * Sized when the instance is built, so QianZiWenData.yuan_wen_play must already be filled;
	 * items[k - 1] holds line k.
	 */
	String[] items = new String[lang_du_show_text.size()];

	MediaPlayer mp;
	Button button_head, play_pause, button_xing_text01, button_xing_text02;
	/**
	 * Cleared only in onDestroy; a message already queued then returns without posting another.
	 */
	boolean is_playing = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lang_du_san_zi_jing);

		for (int i = 0; i < items.length; i++) {
			// Key "i + 1" fills slot i; a missing key becomes the text "null" through string
			// concatenation.
			items[i] = "" + lang_du_show_text.get("" + (i + 1));
		}

		button_xing_text01 = (Button) findViewById(R.id.button_xing_text01);
		button_xing_text02 = (Button) findViewById(R.id.button_xing_text02);
		button_xing_text01.setText("千 字 文");
		button_xing_text02.setText("千 字 文");
		button_head = (Button) findViewById(R.id.button_head);
		play_pause = (Button) findViewById(R.id.play_pause);
		((TextView) findViewById(R.id.lwdy_shi_pin_text)).setText("千字文视频");

		findViewById(R.id.show_jie_shi_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				QianZiWenData.getData();
				// The visible button holds the line being read; the spaces the poll inserted are
				// removed so the text can match an entry.
				Button shown = button_xing_text01.getVisibility() == View.VISIBLE ? button_xing_text01 : button_xing_text02;
				String line = shown.getText().toString().replace(" ", "");
				int position = 1;
				// The loop keeps the last yuan_wen entry (keys "0".."n-1") whose text contains the
				// line: a match at key "5" gives position 6. With no match, position stays 1.
				for (int i = 0; i < QianZiWenData.yuan_wen.size(); i++) {
					if (("" + QianZiWenData.yuan_wen.get("" + i)).indexOf(line) != -1) {
						position = i + 1;
					}
				}
				// The pager shows entry i at position i + 1.
				SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
				editor.putInt("whicHangShow", position);
				editor.commit();
				startActivity(new Intent(QianZiWenLangDu.this, ShowJieShiOfQianZiWen.class));
				overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
			}
		});

		findViewById(R.id.lwdy_shi_pin_play_layout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openPark(ErTongLeYuan.class, 8); // 国学: 千字文
			}
		});
		Util.addViewClickEffect(findViewById(R.id.lwdy_shi_pin_play_layout));
		findViewById(R.id.szbf_shi_pin_play_layout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openPark(ErTongLeYuanNew.class, 2); // 孙子兵法
			}
		});
		Util.addViewClickEffect(findViewById(R.id.szbf_shi_pin_play_layout));

		findViewById(R.id.button_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		findViewById(R.id.play_location_select).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(QianZiWenLangDu.this).setTitle("请选择朗读位置")
						.setItems(items, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								index_time_now_play = which + 1;
								mp.seekTo(lineTime(which + 1));
								// This also works after the end, because the completion listener
								// has already put a fresh prepared player in mp.
								play();
							}
						}).create().show();
			}
		});

		play_pause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String state = button_head.getText().toString();
				if (state.equals(READING)) {
					pause();
				} else {
					if (state.equals(ENDED)) {
						index_time_now_play = 1;
					}
					play();
				}
			}
		});

		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Sets the music stream to two thirds of its maximum: a maximum of 15 gives 15 / 1.5 = 10.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1.5), 0);
		mp = newPlayer();
		play();
		// The first poll comes 50 ms after playback starts.
		mHandler.sendEmptyMessageDelayed(MSG_CHANGE_LINE, CHANGE_TIME);
	}

	/** A player prepared on qianziwen.mp3 that, at the end, marks the reading ended and makes a fresh one. */
	MediaPlayer newPlayer() {
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = getAssets().openFd("qianziwen.mp3");
			// The asset is read through its offset and length inside the APK, and the descriptor
			// is closed once the data source is set.
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			// prepare() is synchronous, so start() can follow directly.
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer done) {
				button_head.setText(ENDED);
				play_pause.setBackgroundResource(R.drawable.button_play);
				done.release();
				// The released player is dropped and replaced, so the next start begins at time 0.
				mp = newPlayer();
			}
		});
		return player;
	}

	/**
	 * play() and pause() keep the header text and the button image in step with the player.
	 */
	void play() {
		mp.start();
		button_head.setText(READING);
		play_pause.setBackgroundResource(R.drawable.button_pause);
	}

	void pause() {
		mp.pause();
		button_head.setText(PAUSED);
		play_pause.setBackgroundResource(R.drawable.button_play);
	}

	/**
	 * Commits the video kind and WHETHER_ZHI_JIE_TIAO_ZHUAN = false to "data" before the activity
	 * starts, so both values are stored when it opens.
	 */
	void openPark(Class<?> park, int kind) {
		SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
		editor.putInt(ErTongLeYuanNew.WHICH_KIND_SHI_PIN, kind);
		editor.putBoolean(ErTongLeYuan.WHETHER_ZHI_JIE_TIAO_ZHUAN, false);
		editor.commit();
		startActivity(new Intent(this, park));
	}

	/** Time (ms) at which line k (1-based) starts. */
	int lineTime(int k) {
		// Past the last line, k uses LAST_LINE_TIME, and k == 1 uses FIRST_LINE_TIME.
		if (k >= items.length) {
			return QianZiWenData.LAST_LINE_TIME;
		} else if (k == 1) {
			return QianZiWenData.FIRST_LINE_TIME;
		}
		return Integer.valueOf("" + play_time_zhou.get(items[k]));
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!is_playing) {
				return;
			}
			// At most one line advances per tick, so lines passed quickly come one every 50 ms;
			// the bound stops after the last line.
			if (index_time_now_play <= items.length && mp.getCurrentPosition() > lineTime(index_time_now_play)) {
				String line = items[index_time_now_play - 1];
				// Splits the line after its fourth character, so "abcdefgh" shows as "abcd efgh";
				// substring needs at least four characters.
				line = line.substring(0, 4) + " " + line.substring(4);
				// Line 1 shows under the title, as on entry, whichever slot held the last line read before.
				Button in = button_xing_text01.getVisibility() == View.VISIBLE || index_time_now_play == 1 ? button_xing_text02 : button_xing_text01;
				Button out = in == button_xing_text01 ? button_xing_text02 : button_xing_text01;
				in.setText(line);
				in.setVisibility(View.VISIBLE);
				if (index_time_now_play > 1) {
					moveIn(in);
					moveOut(out);
				} else {
					out.setText("千 字 文");
					out.setVisibility(View.VISIBLE);
				}
				// The next tick now waits for the following line's start.
				index_time_now_play++;
			}
			// The loop posts itself again on every tick, even while paused or ended, until
			// onDestroy.
			sendEmptyMessageDelayed(MSG_CHANGE_LINE, CHANGE_TIME);
		}
	};

	void moveOut(final View view) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
		animation.setDuration(500);
		// The view is hidden at once, but the animation still draws it rising one height over 500
		// ms.
		view.setVisibility(View.INVISIBLE);
		view.startAnimation(animation);
	}

	void moveIn(View view) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(500);
		view.startAnimation(animation);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a screen left while reading is paused; a paused or ended reading is left alone.
		if (button_head.getText().toString().equals(READING)) {
			pause();
			// Not while finishing, so the close button leaves without the dialog.
			if (!isFinishing()) {
				showLangDuPauseDialog();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The poll is stopped before the player is released, so handleMessage never calls
		// getCurrentPosition on a released or null player.
		is_playing = false;
		mHandler.removeMessages(MSG_CHANGE_LINE);
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}

	/** Asks 继续朗读？: 继 续 resumes, 关 闭 and × leave the reading paused. */
	void showLangDuPauseDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.how_to_use_di_zi_gui_shipin, null);
		final MyDialog dialog = new MyDialog(this, view, R.style.dialog);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		// The dialog takes 96% of the display width: 1080 px gives 1036.
		p.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.96);
		dialog.getWindow().setAttributes(p);

		OnClickListener close = new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		view.findViewById(R.id.close_image).setOnClickListener(close);
		Button about_us = (Button) view.findViewById(R.id.about_us);
		about_us.setText("关  闭");
		about_us.setOnClickListener(close);
		Button close_button = (Button) view.findViewById(R.id.close_button);
		close_button.setText("继  续");
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				play();
			}
		});
		((Button) view.findViewById(R.id.change_result_head)).setText("继续朗读？");
		// A native ad is placed in the dialog's container.
		UtilAd.addBigNatiiveAd((LinearLayout) view.findViewById(R.id.container), this);
		// Back and outside taps cannot dismiss the dialog, so one of its three buttons has to be
		// used.
		dialog.setCancelable(false);
		dialog.show();
	}
}
