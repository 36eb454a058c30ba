/*
 * Opens the poem browser's screens with their extras (poetry_id, flag, writer_id, type_id) and
 * shows its short messages. Callers pass the application context, so a start from outside an
 * activity gets a new task.
 */
package com.android.gsc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.gsc.ui.AllPoemByWid;
import com.android.gsc.ui.GetPoemsByTid;
import com.android.gsc.ui.PoetryDetail;
import com.android.gsc.ui.Search;
import com.android.gsc.ui.WriterDetail;

public class UIHelper {

	/**
	 * The search screen.
	 */
	public static void showSearch(Context context) {
		start(context, new Intent(context, Search.class));
	}

	/**
	 * One poem; flag 1 (from a writer's list of works) hides its all-works button.
	 */
	public static void showPoemDetail(Context context, int poetryId, int flag) {
		Intent intent = new Intent(context, PoetryDetail.class);
		intent.putExtra("poetry_id", poetryId);
		intent.putExtra("flag", flag);
		start(context, intent);
	}

	/**
	 * One writer's page.
	 */
	public static void showWriterDetail(Context context, int writerId) {
		Intent intent = new Intent(context, WriterDetail.class);
		intent.putExtra("writer_id", writerId);
		start(context, intent);
	}

	/**
	 * All works of one writer.
	 */
	public static void showAllPoemByWid(Context context, int writerId) {
		Intent intent = new Intent(context, AllPoemByWid.class);
		intent.putExtra("writer_id", writerId);
		start(context, intent);
	}

	/**
	 * The works of one type; typeId is the 1-based position in URLs.TYPES.
	 */
	public static void showPoemsByType(Context context, int typeId) {
		Intent intent = new Intent(context, GetPoemsByTid.class);
		intent.putExtra("type_id", typeId);
		start(context, intent);
	}

	/**
	 * A short toast.
	 */
	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
