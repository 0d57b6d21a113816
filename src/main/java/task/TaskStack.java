/*
 * Singleton ActionListener that keeps a stack of actions, with the last one added on top, plus a
 * map from each action id to the latest action pushed with that id. pushId uses the map to restart
 * or skip known tasks; clear empties only the stack, while release empties both.
 */
package task;

import java.util.ArrayList;
import java.util.HashMap;

import ralrarex.android.action.ActionListener;
import ralrarex.android.action.BaseAction;

/** タスクのスタックです。*/
public final class TaskStack extends ActionListener {

	private static final TaskStack instance = new TaskStack();

	private final ArrayList<BaseAction> tasks = new ArrayList<BaseAction>();

	private final HashMap<Integer, BaseAction> running = new HashMap<Integer, BaseAction>();

	public static TaskStack getInstance() {
		return instance;
	}

	public void push(BaseAction task) {
		// Makes this stack the action's listener before storing the action.
		listen(task);
		// A later push with the same id replaces this entry.
		running.put(task.getActionId(), task);
		tasks.add(task);
	}

	/** タスクを積み直します。*/
	public void pushId(int id) {
		BaseAction task = running.get(id);
		// For an unknown id, a fresh StartTask is created for it.
		if (task == null) {
			push(new StartTask(id));
		}
		else if (!task.isDone()) {
			push(task);
		}
	}

	public int popId() {
		// Peeks without removing; throws IndexOutOfBoundsException on an empty stack.
		return tasks.get(tasks.size() - 1).getActionId();
	}

	/** タスクを降ろし、更新します。*/
	public void pop() {
		// The task is removed before its update runs, so if that update reaches onFinish, nothing
		// more is removed unless the task was stacked twice; the update's result is ignored.
		tasks.remove(tasks.size() - 1).update();
	}

	public int size() {
		return tasks.size();
	}

	public BaseAction get(int i) {
		return tasks.get(i);
	}

	public void clear() {
		// The id map survives, so pushId still recognises finished tasks.
		tasks.clear();
	}

	public void release() {
		tasks.clear();
		running.clear();
	}

	@Override
	public void onChain(BaseAction action, BaseAction next) {
		// A chained action goes on top of the stack.
		push(next);
	}

	@Override
	public void onFinish(BaseAction action) {
		// Removes only the first equal entry; nothing happens if the action is absent.
		tasks.remove(action);
	}
}
