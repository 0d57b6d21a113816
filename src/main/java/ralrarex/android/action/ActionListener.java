/*
 * Base for TaskStack and other receivers of action events: listen stores this object in the
 * action's listener field, and onChain and onFinish are the callbacks that a listened action
 * reaches.
 */
package ralrarex.android.action;

/** アクションリスナーです。*/
public abstract class ActionListener {

	public abstract void onChain(BaseAction action, BaseAction next);

	public abstract void onFinish(BaseAction action);

	/**
	 * Only asks the action itself, through canStart.
	 */
	public static boolean checkStart(BaseAction action) {
		return action.canStart();
	}

	/** リスナーになります。*/
	protected final void listen(BaseAction action) {
		action.listener = this;
	}
}
