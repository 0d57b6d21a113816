/*
 * Action that, on its first update, shows the title and message from its row of TextTable.texts,
 * marks itself done and finishes. The row index is the action id, so texts must be loaded and must
 * hold that index.
 */
package task;

import ralrarex.android.action.BaseAction;
import ralrarex.android.ui.Color;
import ralrarex.android.util.TextTable;

/** 開始タスクです。*/
public class StartTask extends BaseAction {

	private boolean done;

	public StartTask(int id) {
		super(id);
	}

	/** 表示する題と文です。*/
	protected String[] text() {
		return TextTable.texts[getActionId()];
	}

	public boolean update() {
		String[] text = text();
		// Index 0 is the title and 1 the message; a shorter row throws
		// ArrayIndexOutOfBoundsException.
		showMessage(text[0], text[1]);
		done = true;
		// The update's result is finish's result.
		return finish();
	}

	public void draw(Color g) {
	}

	public boolean canStart() {
		return true;
	}

	public boolean isDone() {
		return done;
	}
}
