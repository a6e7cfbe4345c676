/*
 * Handles one page of the level grid. A lift in a bottom corner plays a click and moves to the
 * neighbouring page through pageOf. A lift on an unlocked cell records the level and starts a
 * particle burst, and paint opens that level once the burst has died out. A later tap before then
 * replaces both the burst and the chosen level.
 */
package com.ralvera.followthegirls.model;

import java.util.List;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Image;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.TouchEvent;

/**
 * Level grid of a page of nine levels: 1-9 as the menu opens it, 10-18, and 19-27 as
 * PreviousLevelSelectScreen. It is drawn and tapped as LevelSelectScreen does for 28-36, with a
 * next button beside the back button.
 */
public class FirstLevelSelectScreen extends Screen {
	/**
	 * Level in the top-left cell; the page holds firstLevel to firstLevel + 8.
	 */
	private final int firstLevel;
	private final Image levelNumbers;
	private ParticleSystem burst;
	/**
	 * Set by a valid tap and read when the burst ends.
	 */
	public int levelIndex;

	public FirstLevelSelectScreen(Game game) {
		this(game, 1, Assets.levelNumbers);
	}

	FirstLevelSelectScreen(Game game, int firstLevel, Image levelNumbers) {
		super(game);
		this.firstLevel = firstLevel;
		this.levelNumbers = levelNumbers;
	}

	/** The page that holds the given level; the main menu comes before level 1. */
	static Screen pageOf(Game game, int level) {
		// From page 10 the back button asks for level 9 and gets the first page; from page 19 next
		// asks for 28 and gets LevelSelectScreen.
		if (level < 1) return new MainMenuScreen(game);
		if (level <= 9) return new FirstLevelSelectScreen(game);
		if (level <= 18) return new FirstLevelSelectScreen(game, 10, Assets.levelNumbers2);
		if (level <= 27) return new PreviousLevelSelectScreen(game);
		return new LevelSelectScreen(game);
	}

	@Override
	public void update(float dt) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are drained and dropped so they do not pile up.
		game.getInput().getKeyEvents();

		Graphics g = game.getGraphics();
		for (TouchEvent event : touchEvents) {
			// Only lifts act, so a press counts where the finger leaves the screen.
			if (event.type != 1) continue;
			// Bottom corners 128 pixels square: left goes back, right goes next.
			if (event.y > g.getHeight() - 128 && (event.x < 128 || event.x > g.getWidth() - 128)) {
				if (Settings.soundEnabled) Assets.click.play(1F);
				// Returns at once so no further event acts on a screen that is no longer current.
				game.setScreen(pageOf(game, event.x < 128 ? firstLevel - 1 : firstLevel + 9));
				return;
			}
			// Only taps on the grid's 3x3 cells of 180 count: the formula would give levels of other
			// pages elsewhere.
			if (event.x < 60 || event.x >= 600 || event.y < 160 || event.y >= 700) continue;
			// Row is (y - 160) / 180 and column (x - 60) / 180: a tap at (420, 520) on the first
			// page gives 1 + 2 * 3 + 2 = 9.
			int level = firstLevel + (event.y - 160) / 180 * 3 + (event.x - 60) / 180;
			// Taps on locked levels are ignored; levelReached is the highest playable level.
			if (level <= Settings.levelReached) {
				levelIndex = level;
				burst = new ParticleSystem(100, event.x, event.y);
				if (Settings.soundEnabled) Assets.click.play(1F);
				return;
			}
		}
	}

	@Override
	public void paint(float dt) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.background, 0, 0);
		g.drawImage(Assets.levelText, 150, 20);
		g.drawImage(levelNumbers, 60, 160);

		// Indexed by star count, so 0 stars draws nothing.
		Image[] starImages = { null, Assets.oneStar, Assets.twoStars, Assets.threeStars };
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// index is the level number, so the stars array, which begins at level 1, is read
				// at index - 1.
				int index = firstLevel + i * 3 + j;
				if (index > Settings.levelReached) g.drawImage(Assets.noEntry, 80 + j * 180, 215 + i * 160);
				if (Settings.stars[index - 1] > 0)
					g.drawImage(starImages[Settings.stars[index - 1]], 54 + j * 180, 250 + i * 160);
			}
		}

		// Both buttons are 128x128 cuts from the second row of the buttons sheet: the back button
		// from x 128, the next button from x 0.
		g.drawImage(Assets.buttons, 0, g.getHeight() - 128, 128, 128, 128, 128);
		g.drawImage(Assets.buttons, g.getWidth() - 128, g.getHeight() - 128, 0, 128, 128, 128);

		// The burst advances only while paint runs, one step per frame.
		if (burst != null && burst.getState() != 1) {
			burst.update();
			burst.draw(game);
		}
		// Checked after the step, so the level opens on the same frame the last particle dies.
		if (burst != null && burst.getState() == 1) {
			if (Settings.soundEnabled) Assets.click.play(1F);
			game.setScreen(new GameScreen(game, levelIndex));
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
	}
}
