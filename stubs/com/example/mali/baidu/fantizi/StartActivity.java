// Stand-in for the 繁体字 learning program's start (com.example.mali.baidu.fantizi.StartActivity), a program whose code is not in this tree: a plain screen that names what was opened, with a way back.
package com.example.mali.baidu.fantizi;

import standin.PlainProgramActivity;

public class StartActivity extends PlainProgramActivity {

	@Override
	protected String programName() {
		return "繁体字";
	}
}
