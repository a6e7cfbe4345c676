/*
 * Fills every static Assets field with images, sounds and music in one update call, then reads the
 * saved settings and switches to MainMenuScreen. paint only draws the splash image meanwhile. The
 * other screens draw and play from these fields, so all loading must finish before the switch at
 * the end. The splash is released first and loaded again later, and the menu theme starts only
 * after the settings have been read.
 */
package com.ralvera.followthegirls.model;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.ImageFormat;
import com.ralvera.followthegirls.framework.Screen;

public class LoadingScreen extends Screen {
	
	public LoadingScreen (Game game) {
		super(game);
	}

	@Override
	public void update(float dt) {
		Graphics g = game.getGraphics();
		
		// The splash must already be loaded when this screen runs, since it is disposed here; it
		// is loaded again further down so paint and later screens can still draw it.
		Assets.splash.dispose();
		
		// Load loading background
	    Assets.background = g.newImage("loadingscreenbackground.png", ImageFormat.RGB565);
	     
		
	    // Load the background
	    Assets.background = g.newImage("background.png", ImageFormat.RGB565);
	    
	    
	    // Full-screen pictures are loaded as RGB565, while images drawn on top of them, such as
	    // buttons, stars and girls, use ARGB4444.
	    Assets.clouds = g.newImage("nuages.jpg" , ImageFormat.RGB565);
	    Assets.clouds2 = g.newImage("nuages2.jpg" , ImageFormat.RGB565);
	    Assets.clouds3 = g.newImage("nuages3.jpg" , ImageFormat.RGB565);
	    
		// Load the logo
		Assets.logo = g.newImage("logo.png", ImageFormat.ARGB4444);

		// Load the main menu
		Assets.mainMenu = g.newImage("mainmenu.png", ImageFormat.ARGB4444);

		// Load the buttons
		Assets.buttons = g.newImage("buttons.png", ImageFormat.ARGB4444);
		
		// Load the numbers
		Assets.numbers = g.newImage("numbers.png", ImageFormat.ARGB4444);
		
		// Load the letters
		Assets.letters = g.newImage("letters.png",ImageFormat.ARGB4444);
		
		// Load the ready text
		Assets.ready = g.newImage("ready.png",ImageFormat.ARGB4444);
		
		// Load the ready text 2
		Assets.ready2 = g.newImage("ready2.png",ImageFormat.ARGB4444);
		
		// Load the ready text 3
		Assets.ready3 = g.newImage("ready3.png",ImageFormat.ARGB4444);
		
		// Load the ready text 4
		Assets.ready4 = g.newImage("ready4.png",ImageFormat.ARGB4444);
		
		// Load the ready text 5
		Assets.ready5 = g.newImage("ready5.png",ImageFormat.ARGB4444);
		
		// Load the star
		Assets.oneStar = g.newImage("onestar.png",ImageFormat.ARGB4444);
		// 2 stars
		Assets.twoStars = g.newImage("twostars.png",ImageFormat.ARGB4444);
		// 3 stars
		Assets.threeStars = g.newImage("threestars.png",ImageFormat.ARGB4444);
		
		// Load the big stars
		Assets.zeroStarBig = g.newImage("zerostarbig.png",ImageFormat.ARGB4444);
		// 1 star big
		Assets.oneStarBig = g.newImage("onestarbig.png",ImageFormat.ARGB4444);
		// 2 stars big
		Assets.twoStarsBig = g.newImage("twostarsbig.png",ImageFormat.ARGB4444);
		// 3 stars big
		Assets.threeStarsBig = g.newImage("threestarsbig.png",ImageFormat.ARGB4444);
		
		// Pause menu
		Assets.pauseMenu =g.newImage("pausemenu.png",ImageFormat.ARGB4444);
		
		// Game over
		Assets.gameOver = g.newImage("gameover.png",ImageFormat.ARGB4444);
		
		// Girls
		Assets.girl1 = g.newImage("girl1.png",ImageFormat.ARGB4444);
		// Eighteen girl images, girl1 to girl18, matching the range randomInt(0,17) that
		// Trajectory uses to pick one.
		Assets.girl2 = g.newImage("girl2.png",ImageFormat.ARGB4444);
		Assets.girl3 = g.newImage("girl3.png",ImageFormat.ARGB4444);
		Assets.girl4 = g.newImage("girl4.png",ImageFormat.ARGB4444);
		Assets.girl5 = g.newImage("girl5.png",ImageFormat.ARGB4444);
		Assets.girl6 = g.newImage("girl6.png",ImageFormat.ARGB4444);
		Assets.girl7 = g.newImage("girl7.png",ImageFormat.ARGB4444);
		Assets.girl8 = g.newImage("girl8.png",ImageFormat.ARGB4444);
		Assets.girl9 = g.newImage("girl9.png",ImageFormat.ARGB4444);
		Assets.girl10 = g.newImage("girl10.png",ImageFormat.ARGB4444);
		Assets.girl11 = g.newImage("girl11.png",ImageFormat.ARGB4444);
		Assets.girl12 = g.newImage("girl12.png",ImageFormat.ARGB4444);
		Assets.girl13 = g.newImage("girl13.png",ImageFormat.ARGB4444);
		Assets.girl14 = g.newImage("girl14.png",ImageFormat.ARGB4444);
		Assets.girl15 = g.newImage("girl15.png",ImageFormat.ARGB4444);
		Assets.girl16 = g.newImage("girl16.png",ImageFormat.ARGB4444);
		Assets.girl17 = g.newImage("girl17.png",ImageFormat.ARGB4444);
		Assets.girl18 = g.newImage("girl18.png",ImageFormat.ARGB4444);
		
		// Splashscreen
		Assets.splash = g.newImage("splashscreen.png", ImageFormat.RGB565);
		
		// Click sound
		Assets.click = game.getAudio().createSound("click.ogg");
		
		// Eat sound
		Assets.eat = game.getAudio().createSound("eat.ogg");
		
		// Bitten sound
		Assets.bitten =game.getAudio().createSound("bitten.ogg");
		
		// Locked level sign
		Assets.noEntry = g.newImage("sensinterdit.png",ImageFormat.ARGB4444);
		
		// Text in level selection
		Assets.levelText = g.newImage("leveltext.png",ImageFormat.ARGB4444);
		
		// Level number texture
		Assets.levelNumbers = g.newImage("levelnb.png",ImageFormat.ARGB4444);
		// Level number texture
		Assets.levelNumbers2 = g.newImage("levelnb2.png",ImageFormat.ARGB4444);
		// Level number texture
		Assets.levelNumbers3 = g.newImage("levelnb3.png",ImageFormat.ARGB4444);
		// Level number texture
		Assets.levelNumbers4 = g.newImage("levelnb4.png",ImageFormat.ARGB4444);
		
		// Menu theme song
		Assets.menuTheme = game.getAudio().createMusic("menutheme.mp3");
		
		// Other theme songs
		Assets.theme2 = game.getAudio().createMusic("theme2country.mp3");
		
		// Music tracks come from createMusic and are started with play(), like the menu theme
		// below, while the createSound effects above are played with a volume, as in
		// click.play(1F).
		Assets.theme3 = game.getAudio().createMusic("theme3electronic.mp3");
		
		Assets.theme4 = game.getAudio().createMusic("theme4aceshigh.mp3");
		
		Assets.netCatch = g.newImage("netcatch.png",ImageFormat.ARGB4444);
		Assets.netMissed = g.newImage("netmissed.png",ImageFormat.ARGB4444);
		Assets.netNothing = g.newImage("netnothing.png",ImageFormat.ARGB4444);
		Assets.netNoTouch = g.newImage("netnotouch.png",ImageFormat.ARGB4444);
	
		
		// Read settings
		Settings.load(game.getFileIO());
		// Must follow Settings.load, because soundEnabled only holds the saved choice after
		// loading.
		if (Settings.soundEnabled) Assets.menuTheme.play();
		
		// Set main menu screen
		game.setScreen(new MainMenuScreen(game));
	}
	
	@Override
	public void paint(float dt) {
		Graphics g = game.getGraphics();

		// Assets.splash here is the image that update loads again after disposing the old one.
		g.drawImage(Assets.splash, 0, 0);
	}
	
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {

	}
	
	@Override
	public void dispose() {
		
	}

	/**
	 * Pressing back while loading does nothing.
	 */
	@Override
	public void backButton() {

	}
}
