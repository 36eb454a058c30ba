// Stand-in for the 繁体字挑战 stage picker (com.example.mali.baidu.fantizi.StageSelect), a program whose code is not in this tree: a plain screen that names what was opened, with a way back.
package com.example.mali.baidu.fantizi;

import standin.PlainProgramActivity;

public class StageSelect extends PlainProgramActivity {

	@Override
	protected String programName() {
		return "繁体字挑战";
	}
}
