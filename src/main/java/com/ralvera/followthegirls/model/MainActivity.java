/*
 * Supplies the first screen, loading the splash before LoadingScreen so it is ready for the first
 * frame.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.ImageFormat;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.implementation.AndroidGame;

/**
 * The launcher activity: it loads the splash and hands LoadingScreen to the game.
 */
public class MainActivity extends AndroidGame {
	@Override
	public Screen getInitScreen() {
		Assets.splash = getGraphics().newImage("splashscreen.png", ImageFormat.RGB565);
		return new LoadingScreen(this);
	}
}
