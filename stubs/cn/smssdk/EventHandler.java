/*
 * Stand-in for the MobTech SMS SDK's result callback (cn.smssdk.EventHandler); the callers
 * override afterEvent, which the stand-in SMSSDK calls on the main thread.
 */
package cn.smssdk;

public abstract class EventHandler {

	public abstract void afterEvent(int event, int result, Object data);
}
