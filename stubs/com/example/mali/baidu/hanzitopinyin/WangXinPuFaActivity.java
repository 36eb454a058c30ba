// Stand-in for the 网信普法 (law-education) screen (…hanzitopinyin.WangXinPuFaActivity), a program whose code is not in this tree: a plain screen that names what was opened, with a way back.
package com.example.mali.baidu.hanzitopinyin;

import standin.PlainProgramActivity;

public class WangXinPuFaActivity extends PlainProgramActivity {

	@Override
	protected String programName() {
		return "网信普法";
	}
}
