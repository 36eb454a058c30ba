/*
 * Checks the feedback screen against the Bmob store provided by the base class. Blank content is
 * refused, a submit while offline is refused with nothing stored, and a submit while online stores
 * one row with its contact, clears both fields and shows the success toast. saved looks rows up by
 * exact content and waits on idle so the asynchronous query has delivered its results before
 * returning.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.FeedBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AccountTestBase {

	private static List<FeedBack> saved(String content) {
		final List<FeedBack> found = new ArrayList<>();
		// The query answers through FindListener asynchronously; matches are gathered into the
		// final list that the listener fills.
		new BmobQuery<FeedBack>().addWhereEqualTo("feedBackContent", content).findObjects(new FindListener<FeedBack>() {
			@Override
			public void done(List<FeedBack> list, BmobException e) {
				found.addAll(list);
			}
		});
		// Running pending work here makes done() run before the list is returned; without it the
		// result would be empty.
		idle();
		return found;
	}

	@Test
	public void contentIsRequiredSavedWithItsToastAndNeedsTheNetwork() {
		FeedbackActivity activity = start(FeedbackActivity.class);
		EditText content = activity.findViewById(R.id.feedback_content_edit);
		EditText contact = activity.findViewById(R.id.feedback_contact_edit);

		// Content made only of spaces counts as missing and gets the request_content toast.
		type(activity, R.id.feedback_content_edit, "   ");
		click(activity, R.id.submit_button);
		assertEquals(string(R.string.request_content), toast());

		// The nanoTime suffix makes the content unique, so saved() matches only the row written by
		// this run.
		String text = "希望增加更多诗词朗读 " + System.nanoTime();
		type(activity, R.id.feedback_content_edit, text);
		type(activity, R.id.feedback_contact_edit, "13900000051");
		setOnline(false);
		click(activity, R.id.submit_button);
		assertEquals(string(R.string.no_netowork), toast());
		assertEquals(0, saved(text).size());

		setOnline(true);
		click(activity, R.id.submit_button);
		assertEquals(string(R.string.request_content_submit_success), toast());
		// A successful submit clears both fields as well as saving the row.
		assertEquals("", content.getText().toString());
		assertEquals("", contact.getText().toString());
		List<FeedBack> rows = saved(text);
		assertEquals(1, rows.size());
		assertEquals("13900000051", rows.get(0).getContactWay());
	}
}
