/*
 * Launch tests that start the game through Player and check what a fresh start leaves behind: the
 * menu screen, loaded assets, default settings and the theme music. The second test shows that a
 * sound toggle is written to storage when the activity pauses and then read back by a new launch.
 */
package com.ralvera.followthegirls.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchLoadsEverythingAndPlaysTheMenuTheme() throws Exception {
		Player player = Player.launch();

		assertTrue(player.screen() instanceof MainMenuScreen);
		// Every public static field of Assets must be set after launch, except help, which
		// MenusTest shows is only set once the help screen opens.
		for (Field field : Assets.class.getFields()) {
			if (!field.getName().equals("help")) assertNotNull(field.getName(), field.get(null));
		}
		assertEquals(1, Settings.levelReached);
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.menuTheme.isPlaying());
	}

	@Test
	public void soundToggleIsSavedOnPauseAndReadAtTheNextLaunch() {
		Player player = Player.launch();

		// On the main menu this tap turns sound off, which also stops the theme.
		player.tap(64, 1216);
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.menuTheme.isPlaying());
		player.controller.pause().stop().destroy();

		// Forcing the in-memory flag back to true means the false seen after the next launch can
		// only come from the saved file.
		Settings.soundEnabled = true;
		Player.launch();
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.menuTheme.isPlaying());
	}
}
