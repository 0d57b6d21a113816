/*
 * Runs the app's main loop: it attaches the display, pushes the start task, loads soft-key and
 * text tables from an asset file, then cycles the task stack until it is empty. The static current
 * scene and idle-frame countdown are shared by showScene and the loop, which clears the scene once
 * it is in state 3 or 0 and the countdown runs out. A throwable escaping the loop shows an error
 * box; when display flag 0x800 is set, a ThrowableTask is then pushed and the stack drained.
 */
package net.pelratra.android.sushi_ja;

import task.TaskStack;
import task.ThrowableTask;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.kyview.AdViewLayout;

import game.GameData;

import ralrarex.android.util.AssetFile;
import ralrarex.android.util.TextParser;
import ralrarex.android.util.TextTable;
import ralrarex.android.action.ActionListener;
import ralrarex.android.io.AssetSource;
import ralrarex.android.ui.Color;
import ralrarex.android.ui.Display;
import ralrarex.android.ui.IApplication;
import ralrarex.android.ui.MessageBox;
import ralrarex.android.ui.Scene;
import ralrarex.android.ui.SceneException;
import ralrarex.android.ui.Viewport;

public class Main extends IApplication {

	private static Scene currentScene;

	/** シーンを解除するまでの残りフレーム数です。*/
	private static int idleFrames;

	public void addKyView() {
		String AdView_PID = "YOUR_ADVIEW_SDK_KEY";

		// initialize the Layout with AdView instance
		AdViewLayout kyView = new AdViewLayout(this, AdView_PID);

		// add AdViewLayout instance to content view
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// Anchors the banner at bottom center; addContentView adds it alongside the existing
		// content instead of replacing it.
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		this.addContentView(kyView, layoutParams);
	}

    public Main() {
        // Makes this instance the current scene at construction, which resets the countdown to 20
        // and the viewport offset to 0.
        showScene(this);
    }

	/** 現在のシーンを設定し、表示位置を調整します。*/
    public static void showScene(Scene scene) {
		GameData gameData = GameData.getInstance();
		Viewport viewport = Viewport.getInstance();
        Main.currentScene = scene;
        // Reset on every call, so a new scene always gets a fresh countdown.
        Main.idleFrames = 20;
		if (Main.currentScene == null) {
			// With no scene the vertical offset is settings value 3 times 51, e.g. 2 gives 102;
			// any scene uses 0.
			viewport.setOffset(0, gameData.settings.values[3] * 51);
		}
		else {
			viewport.setOffset(0, 0);
		}
    }

    /** アプリケーションのメイン処理です。*/
	@Override
	protected final void runMain() {

		GameData gameData = GameData.getInstance();
		Display display = Display.getInstance();
		display.setBackgroundColor(Color.rgb(244, 253, 255));

		TaskStack taskStack = TaskStack.getInstance();
		boolean errorOccured = false;

        // 画面にアプリケーションを関連付けます。
        display.attach(this);

        // 開始タスクを積みます。
        taskStack.pushId(gameData.startTaskId);

		AssetFile fileManager = null;
		try {
			// Any exception while reading is dropped, leaving the tables unloaded, and finally
			// still closes the reader.
			fileManager = new AssetFile(AssetSource.open(1,0));

			// ソフトキーの情報を読み込みます。
			String[] lines = TextParser.read(fileManager, "softkey.txt", false);
			if (lines != null) {
				String[][] data = new String[lines.length][];
				for (int i = 0; i < data.length; ++i) {
					// Each line becomes one row of tab-separated cells.
					data[i] = TextParser.split(lines[i], "\t", false, false, false);
				}

				TextTable.loadSoftkeys(data);
			}

			lines = TextParser.read(fileManager, "text.txt", false);
			if (lines != null) {
				String[][] data = new String[lines.length][];
				for (int i = 0; i < data.length; ++i) {
					// \n を 0x0a に置き換えます。
					lines[i] = TextParser.replace(lines[i], "\\n", "\n");
					data[i] = TextParser.split(lines[i], "\t", false, false, false);
				}
				TextTable.loadText(data);
			}
		}
		catch (Exception e) {
		}
		finally {
	        if (fileManager != null) {
			    fileManager.close();
			    fileManager = null;
	        }
		}

        // タスクが尽きるまで、繰り返し実装されます。
        try {
            while (taskStack.size() > 0) {
				try{
					// Each pass pops the top id and its task, then pushes the id back; a
					// SceneException here is ignored and the loop goes on.
					int taskId = taskStack.popId();
					taskStack.pop();
					taskStack.pushId(taskId);
				}
				catch(SceneException e) {
                }
				// The && chain decrements only while the scene is in state 3 or 0; starting from
				// 20, the check 0 <= 0 first passes on the 21st such pass, clearing the scene.
				if (currentScene != null && (currentScene.getState() == 3 || currentScene.getState() == 0) && idleFrames-- <= 0) {
                    showScene(null);
				}
            }
        } 
        catch (Throwable exception) {
			MessageBox messageBox;
            if (gameData.errorHandler == null) {

                messageBox = new MessageBox(0, "错误");
                messageBox.setMessage("发生了错误。");
                messageBox.show();

                // Bit 0x800 of the display flags decides whether the throwable task runs
                // afterwards.
                errorOccured = (display.getFlags() & 0x800) != 0;
            }
            else {

				// Lists the task stack entries, one per line, for the saved log.
				String stackTraces = "";
				for (int i = 0; i < taskStack.size(); ++i) {
					stackTraces += taskStack.get(i) + "\n";
				}

                gameData.settings.messages[10] += exception.toString() + ":" + stackTraces;
                // Keeps only the last 1024 characters; a 1100-character log loses its first 76.
                if (gameData.settings.messages[10].length() > 1024) {
                    gameData.settings.messages[10] = gameData.settings.messages[10].substring(gameData.settings.messages[10].length() - 1024);
                }
				try {
	                // Save failures are ignored so the error box still appears.
	                gameData.save();
				}
				catch (Exception e) {
				}

                messageBox = new MessageBox(0, "错误");
                messageBox.setMessage("发生了错误。");
                messageBox.show();

                errorOccured = (display.getFlags() & 0x800) != 0;
            }
            if (errorOccured) {
                taskStack.clear();
                taskStack.push(new ThrowableTask(exception));
				// Exceptions from pop are ignored; the loop runs while the stack is non-empty.
				while (taskStack.size() > 0) {
					try {
						taskStack.pop();
					}
					catch (Exception ex) {
					}
        		}
            }
        }
        // Reached after the stack empties normally and after error handling.
        finishMain();
    }

    /** タスクを解放します。*/
    @Override
    public final void release() {
    	TaskStack.getInstance().release();
    }

	/**
		アプリケーションが作成されたときに呼び出されます。
		@param savedInstanceState 保存するのインスタンス状態です。
	*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addKyView();
	}

	/** アクションリスナーとしてタスクスタックを返します。*/
	@Override
	public final ActionListener getActionListener() {
		// The same singleton that runMain drives receives actions.
		return TaskStack.getInstance();
	}

}
