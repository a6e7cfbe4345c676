/*
 * Global registry of loaded resources, held in static fields that every screen reads directly.
 * Nothing here loads or frees them: a field stays null until its loader assigns it, so a screen
 * drawing one earlier would fail. help is loaded and disposed again and again, so it is valid only
 * while HelpScreen is current.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Image;
import com.ralvera.followthegirls.framework.Music;
import com.ralvera.followthegirls.framework.Sound;

/**
 * Every image, sound and theme that the screens share, filled by the launcher activity (splash),
 * LoadingScreen and MainMenuScreen (help).
 */
public class Assets {
	public static Image splash, background, clouds, clouds2, clouds3, logo, mainMenu, buttons, numbers, letters;
	public static Image ready, ready2, ready3, ready4, ready5, pauseMenu, gameOver, help;
	public static Image oneStar, twoStars, threeStars, zeroStarBig, oneStarBig, twoStarsBig, threeStarsBig;
	public static Image girl1, girl2, girl3, girl4, girl5, girl6, girl7, girl8, girl9, girl10, girl11, girl12,
			girl13, girl14, girl15, girl16, girl17, girl18;
	public static Image noEntry, levelText, levelNumbers, levelNumbers2, levelNumbers3, levelNumbers4;
	public static Image netCatch, netMissed, netNothing, netNoTouch;
	public static Sound click, eat, bitten;
	public static Music menuTheme, theme2, theme3, theme4;
}
