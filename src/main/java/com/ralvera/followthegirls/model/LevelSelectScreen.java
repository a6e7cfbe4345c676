/*
 * Shows levels 28 to 36 as a 3x3 grid and starts the one the player taps. update turns an unlocked
 * tap into levelIndex and starts a particle burst in balls[0]. paint draws the grid and runs that
 * burst each frame. Once the burst reports state 1, paint opens GameScreen with levelIndex, so the
 * level starts only after the effect ends. A tap in the bottom-left corner goes back to
 * PreviousLevelSelectScreen instead.
 */
package com.ralvera.followthegirls.model;

import java.util.List;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Screen;
import com.ralvera.followthegirls.framework.TouchEvent;

public class LevelSelectScreen extends Screen {
	
	// particle effects, only the first one is used
	private ParticleSystem[] balls = new ParticleSystem[50];
	public int levelIndex;
	
	public LevelSelectScreen (Game game) {
		super(game);
	}

	@Override
	public void update(float dt) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read and ignored on this screen.
		game.getInput().getKeyEvents();

		Graphics g = game.getGraphics();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == 1) {
				// back button
				if (event.x < 128 && (event.y > g.getHeight() - 128)) {
					if(Settings.soundEnabled) Assets.click.play(1F);
					game.setScreen(new PreviousLevelSelectScreen(game));
					break;
				}
				
				if(event.type == 1)
				{
					// level number of the tapped cell in the 3x3 grid (levels 28 to 36)
					int level =  27 + 1 + (event.y - 160)/(180) * 3 + (event.x - 60)/180;

					// Integer division picks the cell: a tap at x 250, y 400 gives 28 +
					// (240/180)*3 + 190/180 = 28 + 3 + 1 = 32. Only levelReached limits the
					// result, and the return below ends the loop at the first accepted tap.
					if(level <=Settings.levelReached)
					{
						levelIndex = level;
						// launch a particle system effect
						balls[0] = new ParticleSystem(100, event.x, event.y);
						if(Settings.soundEnabled) Assets.click.play(1F);
						return;
					}
				}
			}
		}
	}
	
	@Override
	public void paint(float dt) {
	    Graphics g = game.getGraphics();
		g.drawImage(Assets.background, 0, 0);
		g.drawImage(Assets.levelText , 150 , 20); 
		g.drawImage(Assets.levelNumbers4 , 60 , 160);
		int index = 27;

		for(int i=0; i< 3; i++)
		    for(int j=0; j < 3; j++)
		    {
				index ++;
		    if(index> Settings.levelReached)
				g.drawImage(Assets.noEntry ,80+j*180 , 215+i*160);
		    
		    // Levels start at 1 but Settings.stars starts at 0, so level 28 reads stars[27]; any
		    // value other than 1, 2 or 3 draws no stars.
		    if(Settings.stars[index-1]==1)
				g.drawImage(Assets.oneStar , 54+j*180 , 250+i*160);
		    
		    if(Settings.stars[index-1]==2)
				g.drawImage(Assets.twoStars , 54+j*180 , 250+i*160);
		    
		    if(Settings.stars[index-1]==3)
				g.drawImage(Assets.threeStars , 54+j*180 , 250+i*160);
		    }
		
		g.drawImage(Assets.buttons, 0, g.getHeight() - 128, 128, 128, 128, 128);
		
		// update particles
		if (balls[0] != null) {
			if (balls[0].getState() != 1) { // Alive (run effect)
				balls[0].update();
				balls[0].draw(game);
			}
		}

		// start the level once the effect has finished
		if (balls[0] != null && balls[0].getState() == 1) {
			if(levelIndex <= Settings.levelReached)
			{
				if(Settings.soundEnabled) Assets.click.play(1F);
			}
			game.setScreen(new GameScreen(game,levelIndex));
		}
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

	@Override
	public void backButton() {

	}
	
}
