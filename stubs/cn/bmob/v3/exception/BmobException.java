/*
 * Stand-in for the Bmob SDK's error type (cn.bmob.v3.exception.BmobException), handed to the
 * listeners' done(...) when a stand-in table call fails; success passes null instead.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {

	private final int errorCode;

	public BmobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		return "BmobException[" + errorCode + "]: " + getMessage();
	}
}
