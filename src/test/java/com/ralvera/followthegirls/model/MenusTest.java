/*
 * Menu tests that drive the main menu, help, credits and the paged level select through Player
 * taps, with fixed frame-buffer coordinates for each button. Bursts delay opening a level, so
 * tests run frames after a tap before checking which GameScreen opened. The last test pins the
 * burst length that those frame counts rely on.
 */
package com.ralvera.followthegirls.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.ralvera.followthegirls.R;
import com.ralvera.followthegirls.framework.Screen;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * Frame-buffer coordinates shared by the level-select pages: the back and next buttons sit on
	 * the same row.
	 */
	private static final int BACK_X = 64, NEXT_X = 736, BUTTON_Y = 1216;

	/** A launch with levels up to 30 unlocked in the settings file. */
	private static Player launchWithLevel30() {
		// The first launch only provides a FileIO to save 30 into; resetting the in-memory value
		// to 1 makes the second launch's unlocked levels depend on reading the file.
		Player player = Player.launch();
		Settings.levelReached = 30;
		Settings.save(player.activity.getFileIO());
		Settings.levelReached = 1;
		return Player.launch();
	}

	private static void assertPage(Player player, Class<? extends Screen> page) {
		// assertSame on the class, not instanceof, so a subclass of the expected page does not
		// pass.
		assertSame(page, player.screen().getClass());
	}

	@Test
	public void helpOpensAndATapGoesBack() {
		Player player = Player.launch();
		player.tap(300, 450);
		assertTrue(player.screen() instanceof HelpScreen);
		assertNotNull(Assets.help);
		player.tap(400, 640);
		assertTrue(player.screen() instanceof MainMenuScreen);
	}

	@Test
	public void creditsShowTheCreditsText() {
		Player player = Player.launch();
		player.tap(300, 550);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog text must match the credits string resource, while the menu screen stays
		// current under the dialog.
		assertEquals(player.activity.getString(R.string.credits),
				shadowOf(dialog).getMessage().toString());
		assertTrue(player.screen() instanceof MainMenuScreen);
	}

	@Test
	public void nextAndBackWalkTheFourPages() {
		Player player = Player.launch();
		player.tap(300, 350);
		assertPage(player, FirstLevelSelectScreen.class);
		// The first next stays on FirstLevelSelectScreen, so two of the four pages share that
		// class and are told apart only by the back sequence.
		player.tap(NEXT_X, BUTTON_Y);
		assertPage(player, FirstLevelSelectScreen.class);
		player.tap(NEXT_X, BUTTON_Y);
		assertPage(player, PreviousLevelSelectScreen.class);
		player.tap(NEXT_X, BUTTON_Y);
		assertPage(player, LevelSelectScreen.class);
		player.tap(BACK_X, BUTTON_Y);
		assertPage(player, PreviousLevelSelectScreen.class);
		player.tap(BACK_X, BUTTON_Y);
		assertPage(player, FirstLevelSelectScreen.class);
		player.tap(BACK_X, BUTTON_Y);
		assertPage(player, FirstLevelSelectScreen.class);
		player.tap(BACK_X, BUTTON_Y);
		assertPage(player, MainMenuScreen.class);
	}

	@Test
	public void anUnlockedCellBurstsThenOpensItsLevel() {
		Player player = launchWithLevel30();
		player.tap(300, 350);
		player.tap(330, 430);
		// Right after the tap the burst is playing and the page is unchanged; 50 frames match the
		// burst length checked in aBurstEndsWhenItsLastParticleDies.
		assertPage(player, FirstLevelSelectScreen.class);
		player.frames(50);
		assertEquals(5, ((GameScreen) player.screen()).levelIndex);
	}

	@Test
	public void lockedCellsAndTapsBesideTheGridDoNothingEvenDuringABurst() {
		Player fresh = Player.launch();
		fresh.tap(300, 350);
		// Only the first level is unlocked on a fresh launch, so the first tap starts a burst and
		// the tap on a locked cell during it must not replace the target.
		fresh.tap(150, 250);
		fresh.tap(330, 250);
		fresh.frames(50);
		assertEquals(1, ((GameScreen) fresh.screen()).levelIndex);

		Player player = launchWithLevel30();
		player.tap(300, 350);
		// A tap below the grid starts nothing, so 60 frames later the page is the same.
		player.tap(400, 1000);
		player.frames(60);
		assertPage(player, FirstLevelSelectScreen.class);

		player.tap(NEXT_X, BUTTON_Y);
		player.tap(NEXT_X, BUTTON_Y);
		player.tap(NEXT_X, BUTTON_Y);
		// With 30 reached, this cell on the last page is locked, so the page stays.
		player.tap(150, 430);
		player.frames(60);
		assertPage(player, LevelSelectScreen.class);
		player.tap(330, 250);
		player.tap(150, 430);
		player.frames(50);
		assertEquals(29, ((GameScreen) player.screen()).levelIndex);
	}

	@Test
	public void aBurstEndsWhenItsLastParticleDies() {
		// A burst built with these arguments stays in state 0 for 49 updates and turns to 1 on the
		// 50th.
		ParticleSystem burst = new ParticleSystem(20, 100, 100);
		for (int i = 0; i < 49; i++) burst.update();
		assertEquals(0, burst.getState());
		burst.update();
		assertEquals(1, burst.getState());
	}
}
