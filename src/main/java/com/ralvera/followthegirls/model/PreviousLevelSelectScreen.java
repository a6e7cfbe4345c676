/*
 * Fixes only the first level and the number image; all behaviour comes from
 * FirstLevelSelectScreen.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;

/**
 * Level grid for levels 19 to 27, the page before LevelSelectScreen.
 */
public class PreviousLevelSelectScreen extends FirstLevelSelectScreen {

	public PreviousLevelSelectScreen(Game game) {
		super(game, 19, Assets.levelNumbers3);
	}
}
