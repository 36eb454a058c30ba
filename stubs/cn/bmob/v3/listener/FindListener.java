/*
 * Stand-in for the Bmob SDK's query callback (cn.bmob.v3.listener.FindListener). The callers
 * subclass it anonymously as FindListener<User>; BmobQuery reads User from that generic superclass.
 */
package cn.bmob.v3.listener;

import java.util.List;

import cn.bmob.v3.exception.BmobException;

public abstract class FindListener<T> {

	public abstract void done(List<T> list, BmobException e);
}
