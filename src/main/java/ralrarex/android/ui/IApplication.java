/*
 * Activity base that records itself as the process-wide current app and runs the subclass's
 * runMain on a daemon thread started from onCreate. state is 1 after creation and 3 once
 * finishMain is called; onDestroy hands cleanup to the subclass's release.
 */
package ralrarex.android.ui;

import android.app.Activity;
import android.os.Bundle;

import ralrarex.android.action.ActionListener;

/** アプリケーションです。*/
public abstract class IApplication extends Activity implements Scene {

	/**
	 * Set in onCreate and never cleared, so it is null before the first activity exists and
	 * afterwards keeps the latest one; GameData.save, AssetSource and Display all rely on it.
	 */
	private static IApplication currentApp;

	private int state;

	public static IApplication getCurrentApp() {
		return currentApp;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the thread starts, so runMain already sees it.
		currentApp = this;
		state = 1;
		Thread thread = new Thread(new Runnable() {
			public void run() {
				runMain();
			}
		});
		// A daemon thread does not keep the JVM alive once the other threads end.
		thread.setDaemon(true);
		thread.start();
	}

	protected abstract void runMain();

	public abstract void release();

	public abstract ActionListener getActionListener();

	/** 終了します。*/
	protected final void finishMain() {
		// Set on the calling thread, possibly the game thread, before finish is posted to the UI
		// thread, so getState reads 3 before the activity begins finishing.
		state = 3;
		runOnUiThread(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		release();
	}

	public int getState() {
		return state;
	}
}
