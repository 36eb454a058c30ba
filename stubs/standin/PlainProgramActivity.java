// Base of the stand-ins for other programs whose code is not in this tree: a plain screen that names what was opened
// (and the choice handed to it, where there is one), with a way back.
package standin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PlainProgramActivity extends Activity {

	/** The name of the program or screen opened. */
	protected abstract String programName();

	/** The choice handed to it, or null. */
	protected String choice() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.parseColor("#FFFFF8E7"));
		layout.addView(text("已打开", 16));
		layout.addView(text(programName(), 24));
		if (choice() != null) {
			layout.addView(text(choice(), 16));
		}

		Button back = new Button(this);
		back.setText("返  回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(back);

		setContentView(layout);
	}

	private TextView text(String text, int size) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextSize(size);
		view.setTextColor(Color.parseColor("#FF5A3A1A"));
		view.setGravity(Gravity.CENTER);
		return view;
	}
}
