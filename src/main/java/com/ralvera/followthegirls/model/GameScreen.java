package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Screen;

/** Bare until the issue that asks for it. */
public class GameScreen extends Screen {
	public final int levelIndex;

	public GameScreen(Game game, int levelIndex) {
		super(game);
		this.levelIndex = levelIndex;
	}

	@Override public void update(float dt) {}
	@Override public void paint(float dt) {}
	@Override public void pause() {}
	@Override public void resume() {}
	@Override public void dispose() {}
	@Override public void backButton() {}
}
