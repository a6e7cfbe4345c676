package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Screen;

/** Bare until the issue that asks for it. */
public class PreviousLevelSelectScreen extends Screen {
	public PreviousLevelSelectScreen(Game game) {
		super(game);
	}

	@Override public void update(float dt) {}
	@Override public void paint(float dt) {}
	@Override public void pause() {}
	@Override public void resume() {}
	@Override public void dispose() {}
	@Override public void backButton() {}
}
