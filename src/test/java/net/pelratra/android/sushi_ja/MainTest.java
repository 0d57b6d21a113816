/*
 * Robolectric tests that launch Main and check what it shows, stores and releases. run drives the
 * game thread to its end by idling the main looper and pressing OK on every dialog, and it returns
 * title:message strings in order; content reads the content frame's children afterwards. GameData
 * and TaskStack are the same singletons Main uses, so the tests prepare them before run and reset
 * restores them after each test. Step is a scripted action and scene used in the stack tests.
 */
package net.pelratra.android.sushi_ja;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;

import game.GameData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ralrarex.android.action.BaseAction;
import ralrarex.android.io.AssetSource;
import ralrarex.android.license.LicenseChecker;
import ralrarex.android.ui.Color;
import ralrarex.android.ui.Scene;
import ralrarex.android.util.AssetFile;
import ralrarex.android.util.TextParser;
import ralrarex.android.util.TextTable;
import task.TaskStack;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Values set here before run are the ones Main reads.
	 */
	private final GameData gameData = GameData.getInstance();

	private final TaskStack stack = TaskStack.getInstance();

	/**
	 * Set by run, so content and the later asserts need run to have been called first.
	 */
	private ActivityController<Main> controller;

	/** 初めの更新で自分を状態 3 のシーンにし、30 回で終わるタスクです。*/
	private static final class Step extends BaseAction implements Scene {
		/**
		 * Counts the calls to getState.
		 */
		int states;
		/**
		 * The value canStart returns; one test turns it off.
		 */
		boolean start = true;

		Step(int id) {
			super(id);
		}

		public int getState() {
			++states;
			return 3;
		}

		public boolean update() {
			// This increments counter on every update: the first call sees 0 and shows this step
			// as the scene, and isDone becomes true once 30 updates have run.
			if (counter++ == 0) {
				Main.showScene(this);
			}
			return true;
		}

		public void draw(Color g) {
		}

		public boolean canStart() {
			return start;
		}

		public boolean isDone() {
			return counter >= 30;
		}
	}

	@After
	public void reset() {
		// Empties the shared stack and puts every GameData field the tests change back to the
		// value GameData starts with.
		stack.release();
		gameData.startTaskId = 0;
		gameData.errorHandler = null;
		gameData.settings.values[3] = 0;
		gameData.settings.messages[10] = "";
	}

	/** Main を起動し、ダイアログに OK を押しながら終わるまで待ちます。*/
	private List<String> run(int flags) throws Exception {
		// setup takes the activity through onCreate, which has already started the game thread.
		controller = Robolectric.buildActivity(Main.class).setup();
		// The flags are added after setup, while the game thread is already running.
		controller.get().getWindow().addFlags(flags);
		List<String> shown = new ArrayList<String>();
		// Up to 1000 rounds of about 10 ms each, stopping once the activity is finishing.
		for (int i = 0; i < 1000 && !controller.get().isFinishing(); ++i) {
			Thread.sleep(10);
			// Runs the work the game thread posted with runOnUiThread, such as showing a dialog.
			shadowOf(getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// After the click the dialog is no longer showing, so each dialog is recorded once.
			if (dialog != null && dialog.isShowing()) {
				String text = shadowOf(dialog).getTitle() + ":" + shadowOf(dialog).getMessage();
				System.out.println(text);
				shown.add(text);
				// Clicking OK dismisses the dialog, and its listener releases the game thread
				// waiting in Display.showMessage.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		}
		// Fails if the game did not finish within the rounds.
		assertTrue(controller.get().isFinishing());
		return shown;
	}

	private View content(int i) {
		// Idles first, so attach's addView and Viewport's posted translations have run.
		shadowOf(getMainLooper()).idle();
		return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(i);
	}

	@Test
	public void start() throws Exception {
		// Expects one greeting dialog, child 0 being Display's background coloured 0xFFF4FDFF,
		// child 1 the ad view, and the softkeys loaded.
		assertEquals("[すし:いらっしゃいませ！\nおすしをどうぞ。]", run(0).toString());
		assertEquals(Color.rgb(244, 253, 255), ((ColorDrawable) content(0).getBackground()).getColor());
		assertTrue(content(1) instanceof AdViewLayout);
		assertEquals("戻る", TextTable.softkeys[0][1]);
	}

	@Test
	public void missingFileGivesNullUnlessRequired() throws Exception {
		// Calls run first so that getCurrentApp is set for AssetSource; offset 0 skips nothing.
		run(0);
		AssetFile file = new AssetFile(AssetSource.open(1, 0));
		assertNull(TextParser.read(file, "none.txt", false));
		try {
			TextParser.read(file, "none.txt", true);
			fail();
		}
		catch (IOException e) {
		}
	}

	@Test
	public void errorShowsMessageBoxOnly() throws Exception {
		// A start task id of 9 makes the start fail; with no error handler only the error dialog
		// appears and nothing is logged.
		gameData.startTaskId = 9;
		assertEquals("[错误:发生了错误。]", run(0).toString());
		assertEquals("", gameData.settings.messages[10]);
	}

	@Test
	public void errorIsLoggedAndShownWithFlag() throws Exception {
		gameData.startTaskId = 9;
		// Any non-null handler turns logging on.
		gameData.errorHandler = this;
		// 2000 characters are logged already, to test the cut.
		gameData.settings.messages[10] = new String(new char[2000]);
		List<String> shown = run(0x800);
		// The second dialog is ThrowableTask's, titled by the exception's toString.
		assertTrue(shown.get(1).startsWith("java.lang.ArrayIndexOutOfBoundsException"));
		// The log must come out at exactly 1024 characters and end with the text checked next.
		assertEquals(1024, gameData.settings.messages[10].length());
		assertTrue(gameData.settings.messages[10].endsWith("for length 1:"));
		// The settings file exists, so GameData.save ran.
		assertTrue(controller.get().getFileStreamPath("settings").exists());
	}

	@Test
	public void sceneIsReleasedOnThe21stStep() throws Exception {
		// With values[3] at 2, the test expects 21 getState calls and a Y translation of 102 on
		// the background.
		gameData.settings.values[3] = 2;
		Step step = new Step(1);
		stack.push(step);
		run(0);
		assertEquals(21, step.states);
		assertEquals(102, content(0).getTranslationY(), 0);
		Main.showScene(step);
		// Showing the step again puts the background back at 0.
		assertEquals(0, content(0).getTranslationY(), 0);
	}

	@Test
	public void actionsReachTheListener() throws Exception {
		run(0);
		Step action = new Step(5);
		Step next = new Step(6);
		assertEquals(5, action.getActionId());
		// Before the push the action has no listener, yet chain and finish both return true.
		assertTrue(action.chain(next) && action.finish());
		stack.push(action);
		action.showMessage("title", "");
		next.showMessage("none", "");
		action.start = false;
		action.showMessage("none", "");
		// Only the first call may show a dialog: next was never pushed and has no listener, and
		// action can no longer start.
		assertEquals("title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(action.chain(next));
		// onChain put next on top, above action.
		assertSame(next, stack.get(1));
		assertTrue(action.finish());
		// onFinish took action off, leaving only next.
		assertEquals(1, stack.size());
	}

	@Test
	public void licenceIsRefused() {
		LicenseChecker checker = new LicenseChecker(Robolectric.buildActivity(Activity.class).get());
		checker.checkAccess();
		// The values the checker must record once n refuses through b.
		assertEquals(1, checker.getResponded());
		assertEquals(2, checker.getStatus());
		assertEquals(Integer.MAX_VALUE, checker.getErrorCode());
	}

	@Test
	public void destroyReleasesTheTasks() throws Exception {
		run(0);
		stack.push(new Step(1));
		// Main's listener is the TaskStack singleton.
		assertSame(stack, controller.get().getActionListener());
		controller.destroy();
		// destroy reaches onDestroy and release, which must leave the stack empty.
		assertEquals(0, stack.size());
	}
}
