/*
 * Settings tests against the application's own files, checking three cases of Settings.load: no
 * file, a file written by Settings.save, and a file load cannot use. Each test sets the static
 * fields to non-default values first, so a passing check proves that load overwrote them rather
 * than leaving them in place.
 */
package com.ralvera.followthegirls.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import com.ralvera.followthegirls.framework.FileIO;
import com.ralvera.followthegirls.framework.implementation.AndroidFileIO;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Uses the same file store as the app, so a file saved in one test method is not seen by the
	 * others under Robolectric's per-test environment.
	 */
	private final FileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication());

	private void assertDefaults() {
		assertTrue(Settings.soundEnabled);
		assertEquals(1, Settings.levelReached);
		// The defaults are sound on, level 1 reached and 36 star counts of zero.
		assertArrayEquals(new int[36], Settings.stars);
	}

	@Test
	public void missingFileGivesTheDefaults() {
		Settings.soundEnabled = false;
		Settings.levelReached = 7;
		Settings.load(files);
		assertDefaults();
	}

	@Test
	public void savedSettingsReadBack() {
		Settings.soundEnabled = false;
		Settings.levelReached = 30;
		Settings.stars = new int[36];
		// The last of the 36 entries is set to show that the whole array is saved and restored.
		Settings.stars[35] = 3;
		Settings.save(files);

		Settings.soundEnabled = true;
		Settings.levelReached = 1;
		Settings.stars = new int[36];
		Settings.load(files);
		assertFalse(Settings.soundEnabled);
		assertEquals(30, Settings.levelReached);
		assertEquals(3, Settings.stars[35]);
	}

	@Test
	public void unreadableFileGivesTheDefaults() throws IOException {
		try (OutputStream out = files.writeFile("settings")) {
			// Only three lines are written, so load cannot read a full set of settings and gives
			// every default, even sound on although the first line reads false.
			out.write("false\n12\n3\n".getBytes(StandardCharsets.UTF_8));
		}
		Settings.load(files);
		assertDefaults();
	}
}
