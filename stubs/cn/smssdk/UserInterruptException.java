/*
 * Stand-in for the MobTech SMS SDK's "user cancelled" error (cn.smssdk.UserInterruptException).
 * The callers only test data against it with instanceof; the stand-in SMSSDK never raises it.
 */
package cn.smssdk;

public class UserInterruptException extends Exception {

	public UserInterruptException() {
		super("user interrupted");
	}
}
