/*
 * Owns a background view placed beneath the activity's content, and shows message dialogs for the
 * game thread. attach builds the view on the UI thread with the colour set earlier, then lets
 * Viewport apply its stored offset. showMessage posts a dialog and, off the main thread, blocks
 * until that dialog is dismissed.
 */
package ralrarex.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;

/** 画面です。*/
public final class Display {

	private static final Display instance = new Display();

	/**
	 * Read when attach's runnable runs, so it must be set before then; a later call does not
	 * recolour a view that is already attached.
	 */
	private int backgroundColor;

	/**
	 * Written on the UI thread and read from other threads through Viewport.apply, hence volatile;
	 * null until attach has run.
	 */
	volatile View view;

	public static Display getInstance() {
		return instance;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	/** 内容の下に背景を置きます。*/
	public void attach(final IApplication app) {
		app.runOnUiThread(new Runnable() {
			public void run() {
				view = new View(app);
				view.setBackgroundColor(backgroundColor);
				((ViewGroup) app.findViewById(android.R.id.content)).addView(view, 0);
				// Offsets set before this view existed were only stored, so they take effect here.
				Viewport.getInstance().apply();
			}
		});
	}

	public int getFlags() {
		// The current window's layout flags, including any added with addFlags.
		return IApplication.getCurrentApp().getWindow().getAttributes().flags;
	}

	/** 閉じられるまで待ちます。*/
	public void showMessage(final String title, final String message) {
		final IApplication app = IApplication.getCurrentApp();
		// One count: the dismiss listener releases it whether OK or any other action closes the
		// dialog.
		final CountDownLatch closed = new CountDownLatch(1);
		app.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(app).setTitle(title).setMessage(message)
						.setPositiveButton(android.R.string.ok, null)
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
								closed.countDown();
							}
						}).show();
			}
		});
		// On the main thread, waiting would block the very loop that shows and dismisses the
		// dialog, so the method returns at once there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			try {
				// An interrupt ends the wait and is dropped, so the method can return while the
				// dialog is still open.
				closed.await();
			}
			catch (InterruptedException e) {
			}
		}
	}
}
