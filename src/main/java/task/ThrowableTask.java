package task;

import java.io.PrintWriter;
import java.io.StringWriter;

import ralrarex.android.action.BaseAction;
import ralrarex.android.ui.Color;

/** 例外を表示するタスクです。*/
public final class ThrowableTask extends BaseAction {

	private final Throwable throwable;

	private boolean done;

	public ThrowableTask(Throwable throwable) {
		super(-1);
		this.throwable = throwable;
	}

	public boolean update() {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		showMessage(throwable.toString(), trace.toString());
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
