/*
 * The one list adapter of the video lists: a row per video with its cover and title. Covers load
 * off the main thread through ErTongLeYuanNew's memory and disk caches when they are set, with a
 * placeholder meanwhile or when a cover can't load. A tap records the category under
 * whichGuShiSelect and plays the video: with the data-usage reminder on (warningWhetherOpen = 1)
 * the list screen's own showWarningDialog(position) comes first, otherwise the player opens at once.
 */
package com.example.shipin.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.shipin.ertong_leyuan_fragment.ErTongLeYuanNew;
import com.example.shipin.view.Settings;
import com.jakewharton.disklrucache.DiskLruCache;

import io.vov.vitamio.shipin.demo.VideoViewDemo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows come from setData, one per inner list whose first entry is the cover address. getView fills
 * a row from the shared memory cache, or queues load, whose worker gets the bitmap through fetch
 * (disk cache first, then open and download) and hands it to the UI thread, which finds the row
 * again by its address tag. play stores the category, then either starts VideoViewDemo after
 * storing the position, or uses screen() and holds() to reach the screen showing this list.
 */
public class ShiPinAdapter extends BaseAdapter {
	/**
	 * Static, so all adapters share these three threads: at most three covers are fetched at once
	 * and the rest wait in the queue.
	 */
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
	private final Activity activity;
	private final ListView listView;
	private final String leiXing;
	private final Map<String, String> titles;
	/**
	 * Starts empty, so the list has no rows until setData; each inner list needs an entry at index
	 * 0, which getView reads.
	 */
	private List<List<String>> imageUrls = new ArrayList<List<String>>();

	public ShiPinAdapter(Activity activity, ListView listView, String leiXing, Map<String, String> titles) {
		this.activity = activity;
		this.listView = listView;
		this.leiXing = leiXing;
		this.titles = titles;
	}

	public void setData(List<List<String>> imageUrls) {
		this.imageUrls = imageUrls;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_shipin, parent, false);
		}
		String url = imageUrls.get(position).get(0);
		ImageView cover = (ImageView) convertView.findViewById(com.android.mali.tangshi.R.id.image_1);
		TextView title = (TextView) convertView.findViewById(com.android.mali.tangshi.R.id.name_gushi_01);
		// Title keys are 1-based strings: row 0 reads titles.get("1"), and row 4 reads "5".
		title.setText(titles.get("" + (position + 1)));
		// The tag records which address the row shows now; a recycled row gets its new address
		// here, so a late download for the old address no longer finds it.
		cover.setTag(url);
		Bitmap bitmap = ErTongLeYuanNew.mMemoryCache == null ? null : ErTongLeYuanNew.mMemoryCache.get(url);
		if (bitmap != null) {
			cover.setImageBitmap(bitmap);
		} else {
			cover.setImageResource(R.drawable.cover_shipin);
			load(url);
		}
		// A new listener on each bind, so a recycled row plays the position it shows now.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play(position);
			}
		});
		return convertView;
	}

	private void play(int position) {
		SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		data.edit().putString("whichGuShiSelect", leiXing).commit();
		// A missing setting reads as 0, so the player opens at once unless the reminder was turned
		// on; this branch passes the position only to the dialog and does not store
		// whichShiPinSelect.
		if (data.getInt(Settings.WARNING_WHETHER_OPEN, 0) == 1) {
			Object screen = screen();
			try {
				// Every list screen (the category fragments, MainActivity) has this dialog.
				screen.getClass().getMethod("showWarningDialog", int.class).invoke(screen, position);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			data.edit().putInt("whichShiPinSelect", position + 1).commit();
			activity.startActivity(new Intent(activity, VideoViewDemo.class));
		}
	}

	/** The screen showing this list: the innermost fragment whose view holds it, else the activity. */
	private Object screen() {
		Object screen = activity;
		List<Fragment> fragments = new ArrayList<Fragment>();
		if (activity instanceof FragmentActivity) {
			fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
		}
		// When a fragment at this level holds the list, its child fragments become the level and i
		// = -1 restarts the scan at 0. The search stops once no fragment holds the list: activity,
		// then pager fragment, then its page fragment, returns the page fragment.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (fragment.getView() != null && holds(fragment.getView())) {
				screen = fragment;
				fragments = fragment.getChildFragmentManager().getFragments();
				i = -1;
			}
		}
		return screen;
	}

	private boolean holds(View view) {
		// Walks up from the list until a parent is not a View, so view matches when it is the list
		// itself or any ancestor of it.
		for (View v = listView; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == view) {
				return true;
			}
		}
		return false;
	}

	private void load(final String url) {
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				if (bitmap == null) {
					return;
				}
				if (ErTongLeYuanNew.mMemoryCache != null) {
					// Cached before posting, so the next getView for this address needs no load.
					ErTongLeYuanNew.mMemoryCache.put(url, bitmap);
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runs on the UI thread; null when no row still has this tag, and then the
						// bitmap is only in the cache.
						ImageView cover = (ImageView) listView.findViewWithTag(url);
						if (cover != null) {
							cover.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/** The cover from the disk cache, else from its address (kept in the disk cache when set); null when it can't load. */
	private static Bitmap fetch(String url) {
		try {
			DiskLruCache diskCache = ErTongLeYuanNew.mDiskLruCache;
			// With no disk cache, the cover is decoded straight from the connection and nothing is
			// stored.
			if (diskCache == null) {
				InputStream in = open(url);
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}
			String key = key(url);
			DiskLruCache.Snapshot snapshot = diskCache.get(key);
			if (snapshot == null) {
				// DiskLruCache gives a null editor while another edit of this key is open; the
				// re-read below then finds an entry only if one has been committed.
				DiskLruCache.Editor editor = diskCache.edit(key);
				if (editor != null) {
					// Only a complete copy is committed; a failed download is aborted, so no
					// partial entry stays.
					if (download(url, editor.newOutputStream(0))) {
						editor.commit();
					} else {
						editor.abort();
					}
				}
				snapshot = diskCache.get(key);
			}
			if (snapshot == null) {
				return null;
			}
			try {
				return BitmapFactory.decodeStream(snapshot.getInputStream(0));
			} finally {
				snapshot.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	private static InputStream open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		return connection.getInputStream();
	}

	private static boolean download(String url, OutputStream out) {
		try {
			InputStream in = null;
			try {
				in = open(url);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return true;
			} finally {
				if (in != null) {
					in.close();
				}
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	/** A disk-cache key for an address: its MD5 in hex. */
	private static String key(String url) {
		try {
			StringBuilder key = new StringBuilder();
			// %02x gives every byte two hex digits, and negative bytes print as unsigned: -1
			// becomes "ff" and 10 becomes "0a", so each key has 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes())) {
				key.append(String.format("%02x", b));
			}
			return key.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
