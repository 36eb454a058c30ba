/*
 * The video player: plays episode whichShiPinSelect of the category recorded under
 * whichGuShiSelect (both in the "data" preferences) from the one base address, full screen on
 * android.widget.VideoView with the standard controls.
 */
package io.vov.vitamio.shipin.demo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.dada.ShiPinData;

public class VideoViewDemo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videoview_cycd);

		SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
		String address = ShiPinData.shiPin(data.getString("whichGuShiSelect", ""), data.getInt("whichShiPinSelect", 1));
		VideoView videoView = (VideoView) findViewById(com.android.mali.tangshi.R.id.surface_view);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(address));
		videoView.start();
	}
}
