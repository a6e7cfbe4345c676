/*
 * Base of every screen. Each keeps the Game it was built with, to reach the services and to call
 * setScreen. AndroidGame forwards the activity's pause, resume and back press to these hooks.
 */
package com.ralvera.followthegirls.framework;

/**
 * One screen of the game. The loop calls update then paint on each frame.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float dt);

	public abstract void paint(float dt);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backButton();
}
