/*
 * Stand-in for the Bmob SDK's save callback (cn.bmob.v3.listener.SaveListener); for a save the
 * result is the new object id.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {

	public abstract void done(T result, BmobException e);
}
