/*
 * Robolectric tests that drive the real activity through Player. They tap in frame-buffer
 * coordinates, step frames, and then check stars, unlocks, saved settings and music. open walks
 * the menu and pages to a level, and play moves the finger along the paths. Settings are static,
 * so each test sets the values it relies on.
 */
package com.ralvera.followthegirls.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/** Opens the level from its page, as a player does, and taps past the ready sign. */
	private static GameScreen open(Player player, int level) {
		// Unlocks the level so its cell accepts the tap.
		Settings.levelReached = Math.max(Settings.levelReached, level);
		player.tap(300, 350);
		// (level + 8) / 9 is the page number: level 13 gives 2, so next at (736, 1216) is tapped
		// once.
		for (int page = 1; page < (level + 8) / 9; page++) player.tap(736, 1216);
		int cell = (level - 1) % 9;
		// Level 13 is cell 3, row 1, column 0, tapped at (150, 430).
		player.tap(150 + cell % 3 * 180, 250 + cell / 3 * 180);
		// Lets the burst die out so paint opens the level.
		player.frames(50);
		GameScreen screen = (GameScreen) player.screen();
		assertEquals(level, screen.levelIndex);
		// Any lift leaves READY.
		player.tap(400, 900);
		return screen;
	}

	/**
	 * Runs the level to its end. The finger follows the first `follow` paths at the net line and
	 * lifts once the last of them is caught.
	 */
	private static void play(Player player, GameScreen level, int follow) {
		if (follow > 0) player.touch(0, 400, 900);
		// Stops when the screen changes or the last path is done.
		while (player.screen() == level && !level.paths[19].isDone()) {
			player.frames(1);
			if (follow == 0) continue;
			// Lifting once path follow - 1 is caught lets the remaining paths pass uncaught.
			if (level.caught[follow - 1]) {
				player.touch(1, 400, 900);
				follow = 0;
				continue;
			}
			for (int i = 0; i < follow; i++) {
				// Only the last drag queued before a frame sets fingerX for that frame.
				if (level.paths[i].getHitIndex() != 1000) player.touch(2, level.paths[i].getPeakX(), 900);
			}
		}
	}

	@Test
	public void followingEveryPathGivesThreeStarsAndUnlocksTheNextLevel() {
		Player player = Player.launch();
		GameScreen level = open(player, 1);
		// Reset after open so the unlock checked below comes from the level itself.
		Settings.levelReached = 1;
		play(player, level, 20);
		assertEquals(3, level.stars);

		player.tap(400, 900);
		assertSame(FirstLevelSelectScreen.class, player.screen().getClass());
		// Clearing memory and relaunching proves the values came back from the saved file.
		Settings.levelReached = 1;
		Settings.stars[0] = 0;
		Player.launch();
		assertEquals(2, Settings.levelReached);
		assertEquals(3, Settings.stars[0]);
	}

	@Test
	public void aLevelWithoutAFingerEndsAtZeroStarsAndSavesNothing() {
		Player player = Player.launch();
		GameScreen level = open(player, 1);
		play(player, level, 0);
		assertEquals(0, level.stars);

		Player.launch();
		// end saved nothing for zero stars.
		assertEquals(1, Settings.levelReached);
		assertEquals(0, Settings.stars[0]);
	}

	@Test
	public void pauseHoldsThePathsAndMenuLeavesWithTheMenuTheme() {
		Player player = Player.launch();
		GameScreen level = open(player, 10);
		assertTrue(Assets.theme2.isPlaying());
		assertFalse(Assets.menuTheme.isPlaying());
		while (level.paths[0].getHitIndex() == 1000) player.frames(1);
		int hit = level.paths[0].getHitIndex();

		// Pausing the activity pauses the level; resuming does not unpause it.
		player.controller.pause().resume();
		player.frames(10);
		// A lift on the pause menu's upper half resumes.
		player.tap(400, 590);
		player.frames(1);
		// The ten paused frames did not move path 0's hit index.
		assertEquals(hit + 2, level.paths[0].getHitIndex());

		// Back pauses the level as well.
		player.activity.onBackPressed();
		player.frames(10);
		// A lift on the lower half leaves to the main menu and switches themes.
		player.tap(400, 690);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertFalse(Assets.theme2.isPlaying());
		assertTrue(Assets.menuTheme.isPlaying());
	}

	@Test
	public void theBestStarsStayAndStarsRoundDown() {
		Player player = Player.launch();
		GameScreen level = open(player, 13);
		Settings.stars[12] = 3;
		// Catching 13 of 20 gives 3 * 13 / 20 = 1 star, which keeps the stored 3 but still unlocks
		// level 14.
		play(player, level, 13);
		assertEquals(1, level.stars);
		assertEquals(3, Settings.stars[12]);
		assertEquals(14, Settings.levelReached);
	}

	@Test
	public void theLastLevelUnlocksNoFurther() {
		Player player = Player.launch();
		play(player, open(player, 36), 20);
		// levelReached is capped at 36.
		assertEquals(36, Settings.levelReached);
	}

	@Test
	public void aPathIsCaughtWithinSixtyPixels() {
		Player player = Player.launch();
		GameScreen level = open(player, 3);
		while (level.paths[0].getHitIndex() == 1000) player.frames(1);
		int x = level.paths[0].getPeakX();

		// 61 is one past CATCH_DISTANCE, so nothing is caught; 60 below is exactly on the limit
		// and is caught.
		player.touch(0, x + 61, 900);
		player.frames(1);
		assertFalse(level.caught[0]);
		player.touch(2, x - 60, 900);
		player.frames(1);
		assertTrue(level.caught[0]);
	}
}
