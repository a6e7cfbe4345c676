/*
 * Paints the help image every frame and leaves on the first lift.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.TouchEvent;

/**
 * Shows the help image that MainMenuScreen loads; a tap goes back to the menu.
 */
public class HelpScreen extends Screen {

	public HelpScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float dt) {
		// Key events are drained so they do not accumulate.
		game.getInput().getKeyEvents();
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			if (event.type == 1) {
				// setScreen disposes this screen, which recycles the help image.
				game.setScreen(new MainMenuScreen(game));
				return;
			}
		}
	}

	@Override
	public void paint(float dt) {
		game.getGraphics().drawImage(Assets.help, 0, 0);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/** The help image is loaded each time the menu opens this screen, and released here. */
	@Override
	public void dispose() {
		Assets.help.dispose();
	}

	@Override
	public void backButton() {
	}
}
