/*
 * Stand-in for the Bmob backend SDK's entry class (cn.bmob.v3.Bmob). There is no server: the
 * tables live in this process (see BmobObject), so initialize only keeps the context and app id.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

	private static Context context;
	private static String appId;

	public static void initialize(Context ctx, String id) {
		context = ctx == null ? null : ctx.getApplicationContext();
		appId = id;
	}
}
