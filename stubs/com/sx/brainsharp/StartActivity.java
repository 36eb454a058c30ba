// Stand-in for the brain-teaser program (com.sx.brainsharp.StartActivity: 脑筋急转弯, 谜语大全, 笠翁对韵, 藏头诗), whose code is not in this tree.
package com.sx.brainsharp;

import standin.PlainProgramActivity;

/**
 * A plain screen that names the program opened and the game chosen for it: the int stored under
 * TIAN_ZHUAN_WHICH_ACTIVITY in the "data" preferences (1 脑筋急转弯, 2 谜语大全, 3 笠翁对韵,
 * 4 藏头诗). Its button goes back.
 */
public class StartActivity extends PlainProgramActivity {

	public static String TIAN_ZHUAN_WHICH_ACTIVITY = "TianZhuanWhichActivity";

	private static final String[] GAMES = { "脑筋急转弯", "谜语大全", "笠翁对韵", "藏头诗" };

	@Override
	protected String programName() {
		return "益智游戏";
	}

	@Override
	protected String choice() {
		int which = getSharedPreferences("data", MODE_PRIVATE).getInt(TIAN_ZHUAN_WHICH_ACTIVITY, 0);
		String game = which >= 1 && which <= GAMES.length ? GAMES[which - 1] : "未选择";
		return "打开：" + game + "（" + TIAN_ZHUAN_WHICH_ACTIVITY + " = " + which + "）";
	}
}
