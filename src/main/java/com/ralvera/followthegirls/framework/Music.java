/*
 * Screens start and stop it as the player moves between menus and levels.
 */
package com.ralvera.followthegirls.framework;

/**
 * A looping theme. After stop it can be played again.
 */
public interface Music {
	void play();

	void stop();

	boolean isPlaying();
}
