/*
 * A StartTask that shows a throwable instead of a table row: the title is the throwable's toString
 * and the message is its full stack trace.
 */
package task;

import java.io.PrintWriter;
import java.io.StringWriter;

/** 例外を表示するタスクです。*/
public final class ThrowableTask extends StartTask {

	private final Throwable throwable;

	public ThrowableTask(Throwable throwable) {
		// Id -1 is never used as an index, because text is overridden.
		super(-1);
		this.throwable = throwable;
	}

	@Override
	protected String[] text() {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		return new String[] {throwable.toString(), trace.toString()};
	}
}
