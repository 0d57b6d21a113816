package task;

import ralrarex.android.action.BaseAction;
import ralrarex.android.ui.Color;
import ralrarex.android.util.TextTable;

/** 開始タスクです。*/
public final class StartTask extends BaseAction {

	private boolean done;

	public StartTask(int id) {
		super(id);
	}

	public boolean update() {
		String[] row = TextTable.texts[getActionId()];
		showMessage(row[0], row[1]);
		done = true;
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
