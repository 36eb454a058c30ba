// Stand-in for the 成语接龙 game's start (com.mali.chengyu.jielong.ui.WelcomeActivity), a program whose code is not in this tree: a plain screen that names what was opened, with a way back.
package com.mali.chengyu.jielong.ui;

import standin.PlainProgramActivity;

public class WelcomeActivity extends PlainProgramActivity {

	@Override
	protected String programName() {
		return "成语接龙";
	}
}
