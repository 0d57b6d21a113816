/*
 * Holds an x, y offset and applies it as a translation to Display's background view. An offset set
 * before Display.attach is only stored, and attach applies it once the view exists.
 */
package ralrarex.android.ui;

import android.view.View;

/** 表示位置です。*/
public final class Viewport {

	private static final Viewport instance = new Viewport();

	private int x;

	private int y;

	public static Viewport getInstance() {
		return instance;
	}

	public void setOffset(int x, int y) {
		this.x = x;
		this.y = y;
		apply();
	}

	void apply() {
		final View view = Display.getInstance().view;
		// With no view yet, the values are kept for Display.attach to apply.
		if (view != null) {
			// x and y are read when the posted runnable runs, so the latest offset wins.
			view.post(new Runnable() {
				public void run() {
					view.setTranslationX(x);
					view.setTranslationY(y);
				}
			});
		}
	}
}
