/*
 * Drives a level through three states. In READY and OVER any lift advances, to RUNNING or back to
 * the level's page. In RUNNING the latest touch moves the finger, and a path whose getHitIndex is
 * not 1000 counts as caught while the finger is within 60 of its peak on x. end turns the caught
 * count into stars and saves progress only when at least one star was earned. pause, from the
 * activity or the back button, sets a flag that holds the paths until the pause menu is tapped.
 */
package com.ralvera.followthegirls.model;

import java.util.List;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Image;
import com.ralvera.followthegirls.framework.Music;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.TouchEvent;

/**
 * One level: a chain of 20 paths falls past the net line at y 650, and the player keeps a finger
 * on each where it crosses the line. Ready, then running, then over with 3 x caught / 20 stars;
 * pause holds the paths.
 */
public class GameScreen extends Screen {
	private static final int READY = 0, RUNNING = 1, OVER = 2;
	private static final int NET_Y = 650, CATCH_DISTANCE = 60;

	public final int levelIndex;
	/**
	 * Package-private so tests can read the paths and caught flags.
	 */
	final Trajectory[] paths = new Trajectory[20];
	final boolean[] caught = new boolean[20];
	int stars;
	private final Image background;
	private final Music theme;
	/**
	 * fingerX starts at mid-screen, so the net shows centred before the first touch.
	 */
	private int state = READY, caughtCount, doneCount, fingerX;
	private boolean paused, touching;
	private Image net = Assets.netNothing;

	public GameScreen(Game game, int levelIndex) {
		super(game);
		this.levelIndex = levelIndex;
		// index % 3 picks the kind of path: arcs have patterns 1-4, the other kinds 1-2.
		int x = game.getGraphics().getWidth() / 2, y = 0;
		for (int i = 0; i < paths.length; i++) {
			int pattern = Trajectory.randomInt(1, levelIndex % 3 == 1 ? 4 : 2);
			// Each path is built from the previous path's last point, the first from the top
			// centre, so the chain is continuous.
			paths[i] = new Trajectory(x, y, pattern, x, y, game, levelIndex);
			x = paths[i].getLastX();
			y = paths[i].getLastY();
		}
		fingerX = game.getGraphics().getWidth() / 2;
		// levelIndex % 3 cycles the backgrounds: levels 1, 4 and 7 get clouds2, levels 3, 6 and 9
		// get clouds.
		background = new Image[] { Assets.clouds, Assets.clouds2, Assets.clouds3 }[levelIndex % 3];
		// One theme per nine levels: 1-9 menuTheme, 10-18 theme2, 19-27 theme3, 28-36 theme4.
		// levelIndex must be 1 to 36.
		theme = new Music[] { Assets.menuTheme, Assets.theme2, Assets.theme3, Assets.theme4 }[(levelIndex - 1) / 9];
		if (Settings.soundEnabled) {
			// For levels 1-9 the theme is menuTheme itself, so it is stopped and played again, and
			// AndroidMusic prepares it anew.
			Assets.menuTheme.stop();
			theme.play();
		}
	}

	@Override
	public void update(float dt) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are drained and dropped; back arrives through backButton instead.
		game.getInput().getKeyEvents();

		// The paused flag is checked first in every state, so nothing advances under the pause
		// menu.
		if (paused) updatePaused(touchEvents);
		else if (state == RUNNING) updateRunning(touchEvents);
		else if (tapped(touchEvents)) {
			// A lift starts the level from READY; from OVER it returns to the page holding this
			// level.
			if (state == READY) state = RUNNING;
			else leave(FirstLevelSelectScreen.pageOf(game, levelIndex));
		}
	}

	private static boolean tapped(List<TouchEvent> touchEvents) {
		for (TouchEvent event : touchEvents) {
			if (event.type == 1) return true;
		}
		return false;
	}

	private void updateRunning(List<TouchEvent> touchEvents) {
		for (TouchEvent event : touchEvents) {
			// Only the frame's last event counts: a lift leaves touching false, a down or drag
			// sets it true.
			touching = event.type != 1;
			fingerX = event.x;
		}
		// Paths advance before the catch test, so the test uses this frame's positions.
		for (Trajectory path : paths) path.update();

		for (int i = 0; i < paths.length; i++) {
			if (paths[i].getHitIndex() == 1000) continue;
			// Only x is compared: a peak at 300 is caught by a finger anywhere from 240 to 360.
			if (touching && Math.abs(fingerX - paths[i].getPeakX()) <= CATCH_DISTANCE) {
				net = Assets.netCatch;
				if (!caught[i]) {
					caught[i] = true;
					caughtCount++;
					if (Settings.soundEnabled) Assets.eat.play(1F);
				}
			} else {
				// With no touch near this path, the net shows missed or no-touch.
				net = touching ? Assets.netMissed : Assets.netNoTouch;
			}
		}

		// The chain climbs from path 0, so the paths are done in order.
		while (doneCount < paths.length && paths[doneCount].isDone()) {
			// A path that finishes uncaught plays the bitten sound once, as doneCount passes it.
			if (!caught[doneCount] && Settings.soundEnabled) Assets.bitten.play(1F);
			doneCount++;
		}
		// The level ends on the frame the last path is done.
		if (doneCount == paths.length) end();
	}

	private void end() {
		state = OVER;
		// Integer division rounds down: 13 of 20 gives 39 / 20 = 1 star, 7 of 20 gives 1, 6 of 20
		// gives 0.
		stars = 3 * caughtCount / paths.length;
		// Zero stars saves nothing and unlocks nothing.
		if (stars == 0) return;
		// Keeps the best star count ever earned on this level.
		Settings.stars[levelIndex - 1] = Math.max(Settings.stars[levelIndex - 1], stars);
		// Unlocks the next level, capped at 36, and never lowers levelReached.
		Settings.levelReached = Math.max(Settings.levelReached, Math.min(levelIndex + 1, 36));
		Settings.save(game.getFileIO());
	}

	/** A tap on the pause menu's upper half resumes, one on its lower half leaves to the menu. */
	private void updatePaused(List<TouchEvent> touchEvents) {
		Graphics g = game.getGraphics();
		int width = Assets.pauseMenu.getWidth(), height = Assets.pauseMenu.getHeight();
		// The menu is drawn centred, so its hit box is placed the same way drawCentred places it.
		int left = (g.getWidth() - width) / 2, top = (g.getHeight() - height) / 2;
		for (TouchEvent event : touchEvents) {
			if (event.type != 1 || event.x < left || event.x >= left + width || event.y < top
					|| event.y >= top + height) continue;
			// A menu 400 high, centred on 1280, spans 440 to 840, so a lift above 640 resumes and
			// one below leaves.
			if (event.y < top + height / 2) paused = false;
			else leave(new MainMenuScreen(game));
			// Returns after one hit so no further event acts after leave has switched screens.
			return;
		}
	}

	private void leave(Screen screen) {
		if (Settings.soundEnabled) {
			// Music switches only with sound on; with sound off, neither theme was started.
			theme.stop();
			Assets.menuTheme.play();
		}
		game.setScreen(screen);
	}

	@Override
	public void paint(float dt) {
		Graphics g = game.getGraphics();
		g.drawImage(background, 0, 0);
		if (state == READY) {
			drawCentred(Assets.ready, 0);
		} else if (state == RUNNING) {
			// Passes 1 to draw for caught paths and 0 for the rest.
			for (int i = 0; i < paths.length; i++) paths[i].draw(caught[i] ? 1 : 0);
			// The net is centred on the finger's x at the fixed line NET_Y.
			g.drawImage(net, fingerX - net.getWidth() / 2, NET_Y - net.getHeight() / 2);
		} else {
			// stars is always 0 to 3, indexing this array.
			drawCentred(new Image[] { Assets.zeroStarBig, Assets.oneStarBig, Assets.twoStarsBig,
					Assets.threeStarsBig }[stars], 0);
			if (stars == 0) drawCentred(Assets.gameOver, -200);
		}
		// Drawn last so the menu covers whatever state is underneath.
		if (paused) drawCentred(Assets.pauseMenu, 0);
	}

	private void drawCentred(Image image, int dy) {
		Graphics g = game.getGraphics();
		g.drawImage(image, (g.getWidth() - image.getWidth()) / 2, (g.getHeight() - image.getHeight()) / 2 + dy);
	}

	/** The app pausing holds a level that is ready or running under the pause menu. */
	@Override
	public void pause() {
		// A finished level is never paused, so its result screen still answers taps.
		if (state == OVER) return;
		paused = true;
		// Drops the touch so a finger held while pausing catches nothing after resuming.
		touching = false;
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		// Back shows the pause menu; leaving is done from there.
		pause();
	}
}
