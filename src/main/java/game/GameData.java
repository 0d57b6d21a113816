/*
 * Keeps the game's shared state in one instance: the start task id, an error handler slot and the
 * settings. save writes the settings with Java serialization to the app-private file named
 * settings, reached through the current activity.
 */
package game;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

import android.content.Context;

import ralrarex.android.ui.IApplication;

/** ゲームのデータです。*/
public final class GameData {

	private static final GameData instance = new GameData();

	public int startTaskId;

	public final Settings settings = new Settings();

	/** null でなければエラーを記録します。*/
	public Object errorHandler;

	public static GameData getInstance() {
		return instance;
	}

	/** 設定を保存します。*/
	public void save() throws IOException {
		// Needs IApplication.getCurrentApp to be set, so it works only after the activity's
		// onCreate; MODE_PRIVATE overwrites any earlier file.
		ObjectOutputStream out = new ObjectOutputStream(IApplication.getCurrentApp().openFileOutput("settings", Context.MODE_PRIVATE));
		out.writeObject(settings);
		out.close();
	}

	public static final class Settings implements Serializable {

		public int[] values = new int[4];

		public String[] messages = new String[11];

		Settings() {
			// All 11 messages start as empty strings, never null.
			Arrays.fill(messages, "");
		}
	}
}
