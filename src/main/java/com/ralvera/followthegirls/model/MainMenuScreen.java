/*
 * Main menu with a sound toggle and three stacked buttons. update checks each tap against fixed
 * rectangles and either flips Settings.soundEnabled or opens level selection, help or the credits.
 * After a screen change it plays the click and stops reading further taps. paint draws the logo,
 * the menu image and the sound button sprite that matches the current setting. pause writes the
 * settings to storage, so the sound choice persists.
 */
package com.ralvera.followthegirls.model;

import java.util.List;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.ImageFormat;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.TouchEvent;

public class MainMenuScreen extends Screen {

	public MainMenuScreen (Game game) {
		super(game);
	}
	
	/**
	 * The bounds are exclusive on all four sides, so for the sound button at (0, height-128, 128,
	 * 128) only x from 1 to 126 counts, and a tap exactly on an edge misses.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if(event.x > x && event.x < x + width - 1 && 
		   event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Saving here keeps a sound change made on this screen if the app is paused.
	 */
	@Override
	public void pause() {
		// Save the settings
		Settings.save(game.getFileIO());
	}
	
	@Override
	public void update(float dt) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		Graphics g = game.getGraphics();
		
		int len = touchEvents.size();
        // The menu buttons are 100-pixel-high bands over the mainMenu image drawn at 100,300:
        // level selection at y 300, help at 400, credits at 500.
        for(int i = 0; i < len; i++) {
           TouchEvent event = touchEvents.get(i);
           
           if(event.type == 1) {
        	   // Toggle the sound
               if(inBounds(event, 0, g.getHeight() - 128, 128, 128)) {
                   // The toggle does not break out of the loop, so the menu checks below still run
                   // for the same tap. Turning sound back on only plays the click; the theme is
                   // not restarted here.
                   Settings.soundEnabled =Settings.soundEnabled ? false : true;
                   if (Settings.soundEnabled) Assets.click.play(1F);
                   else {
                	   Assets.menuTheme.stop();
                   }
               }
               
            	
            	// Go to level selection screen
            	if (inBounds(event, 100, 300, 400, 100)) {
            		game.setScreen(new FirstLevelSelectScreen(game));
            	
            		if (Settings.soundEnabled) Assets.click.play(1F);
            		break;
            	}
            	
            	if (inBounds(event,100,500,400,100))
                {
                	game.showCredits();
            	
                	if (Settings.soundEnabled) Assets.click.play(1F);
                	break;
                }
                
            	// Go to help screen
            	if (inBounds(event,100,400,400,100))
            	{
            		// The help image is loaded here, just before HelpScreen opens, rather than at
            		// startup.
            		Assets.help = g.newImage("help1.png", ImageFormat.ARGB4444);
            		game.setScreen(new HelpScreen(game));
            		
            		if (Settings.soundEnabled) Assets.click.play(1F);
                	break;
            	}
           }
        }
	}
	
	@Override
	public void paint(float dt) {
		
		// The sound button takes its picture from the buttons sheet, using the sprite at x 0 when
		// sound is on and x 128 when it is off.
		Graphics g = game.getGraphics();
		
		// Draw the background image
		g.drawImage(Assets.background,0, 0); 
		
		// Display the logo
		g.drawImage(Assets.logo, 0, 20);
		
		// Display the main menu
		g.drawImage(Assets.mainMenu, 100, 300);
		
		// Display The Sound button
		if (Settings.soundEnabled) g.drawImage(Assets.buttons, 0, g.getHeight() - 128, 0, 0, 128, 128);
		else g.drawImage(Assets.buttons,0, g.getHeight() - 128, 128, 0, 128, 128);
	}

	@Override
	public void resume() {

	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void backButton() {

	}
}
