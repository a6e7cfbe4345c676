/*
 * Gives screens the graphics, input, audio and file services. It also lets a screen replace itself
 * as the one the render loop drives each frame.
 */
package com.ralvera.followthegirls.framework;

/**
 * The running game as the screens see it: its services and the current screen.
 */
public interface Game {
	Graphics getGraphics();

	Input getInput();

	Audio getAudio();

	FileIO getFileIO();

	/** Pauses and disposes the current screen, then resumes and shows the given one. */
	void setScreen(Screen screen);

	Screen getCurrentScreen();

	/** Shows the credits dialog; the current screen stays. */
	void showCredits();
}
