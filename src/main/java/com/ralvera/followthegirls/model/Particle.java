package com.ralvera.followthegirls.model;

import android.graphics.Color;
import android.graphics.Paint;

import com.ralvera.followthegirls.framework.Game;

/**
 * One spark with a random colour and velocity, pulled down by gravity and faded by 5 alpha per
 * step. After 50 steps alpha is 255 - 250 = 5, so the age limit ends it before the fade does.
 */
public class Particle {
	   // position
	   private float x, y;

	   // velocity
	   private double velocityX, velocityY;

	   // gravity acceleration
	   private double gravity = 0.5;

	   // age
	   private int age;

	   // lifetime in ticks
	   private int lifetime;

	   // speed
	   private float baseSpeed;
	   private float speed;

	   //am I alive?
	   //state 1 == dead
	   //state 0 == alive
	   private int state;

	   private Paint paint; // the paint
	   private int color; // the color

	   public Particle(int startX, int startY) {
	      // set position
	      this.x = startX;
	      this.y = startY;

	      // start off alive
	      this.state = 0;

	      // base speed
	      // speed value from 1 to 10
	      this.baseSpeed = randomInt(1, 10);
	      this.speed = this.baseSpeed;

	      this.lifetime = 50;

	      // initial age
	      this.age = 0;

	      // random velocity vector components
	      // -10 <= randomX <= 10
	      // -10 <= randomY <= 10
	      double randomX = randomDouble(0, 20) - 10;
	      // The velocity comes from a square. Points beyond radius 10 are scaled by 0.7, so even
	      // the corner (10, 10) ends up about 9.9 long.
	      double randomY = randomDouble(0, 20) - 10;

	      // shrink vectors that are outside the circle area
	      if(randomX*randomX + randomY*randomY > 100) {
	         randomX *= 0.7;
	         randomY *= 0.7;
	      }

	      this.velocityX = randomX;
	      this.velocityY = randomY;

	      // pick a color
	      this.color = Color.argb(255,
	                              randomInt(0, 255),
	                              randomInt(0, 255),
	                              randomInt(0, 255));
	      this.paint = new Paint(this.color);
	   }

	   static double randomDouble(double min, double max) {
	      return (max - min) * Math.random() + min;
	   }

	   static int randomInt(int min, int max) {
	      // Both ends are included: randomInt(1, 10) is (int)(1 + r*10) with r below 1, giving
	      // 1..10.
	      return (int) (min + Math.random() * (max - min + 1));
	   }

	   public void draw(Game game) {
	      // draw a particle
	      game.getGraphics().drawCircle(
	         (int)this.x, (int)this.y, 4, this.color);
	   }

	   public boolean isAlive() {
	      return (this.state == 0) ? true : false;
	   }

	   public void step() {
	      // if it's not alive return
	      if (this.state == 1)
	         return;

	      // update components of position
	      this.x += this.velocityX;
	      this.y += this.velocityY;

	      // add gravity acceleration vector to
	      // movement velocity vector
	      this.velocityY += this.gravity;

	      // adjust alpha/opacity level
	      int alpha = this.color >>> 24;
	      // minus x%
	      alpha -= 5;
	      if(alpha <= 0) {
	         this.state = 1;
	         return;
	      }
	      // Clears the old alpha byte and adds the new one. For example, 0xFF112233 with alpha 250
	      // becomes 0xFA112233.
	      this.color = ((this.color << 8) >>> 8) +
	                   (alpha << 24);
	      this.paint.setAlpha(alpha);

	      // age
	      this.age += 1;
	      if(this.age >= this.lifetime)
	         this.state = 1;
	   }
	}
