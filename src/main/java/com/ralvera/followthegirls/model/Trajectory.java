package com.ralvera.followthegirls.model;

import android.graphics.Color;
import android.graphics.Paint;

import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Screen;

/**
 * One path of 64 points, built once from the given end point (lastX, lastY) and then moved down by
 * speed on each update. It is done once a point reaches y 1000.
 */
public class Trajectory extends Screen{	
	// starting x and y
	private int startX, startY;
	
	// max and min x
	private int minX, maxX;
	
	// offset of control points, up to minOffset..maxOffset
	private int offset;
	private int minOffset = 10;
	private int maxOffset = 500;
	
	// point count of the trajectory
	private int pointCount;
	private int defaultPointCount = 64;
	
	// Margin from the edges of the screen
	private int margin = 50;
	
	private int [] xs;
	private int [] ys;
	
	// Speed of trajectory
	private int speed=2;
	
	// Gravity force
	private double gravity = 0.5;
	
	private int pattern;
	
	// State
	// 0 = Active
	// 1 = Ok
	public int state;
	
	// Index of the point at y 650 (1000 = none)
	public int hitIndex;
	
	// Define colors
	private int colorGreen, colorYellow, colorBlue, colorRed, colorPink, colorNavy, colorDarkGreen;
	
	private int color;
	
	private Paint paint;
	
	private int girlIndex;
	
	// shape, end point and x of the point at y 650
	private int shape,lastX,lastY,peakX;
	
	
	
	public Trajectory(int x, int y,int pattern, int lastX, int lastY, Game game, int index)
	{
		super(game);
		
		colorGreen = Color.parseColor("#66FF00");
		colorYellow = Color.YELLOW;
		colorBlue =Color.parseColor("#0077FF");
		colorRed = Color.parseColor("#FF3300");
		colorPink = Color.parseColor("#ff33ff"); 
		colorNavy = Color.parseColor("#000099");
		colorDarkGreen = Color.parseColor("#009900");
		
		// Set maxX based on screen width
		maxX = game.getGraphics().getWidth()-margin;
		
		// Set minX based on margin
		minX = margin;
		
		this.startX = x;
		this.startY = y;
		
		// Transmit pattern
		this.pattern = pattern;
		
		pointCount = defaultPointCount;
		
		// Let trajectory start a little higher
		this.startY -= pointCount + 1;
		
		//the points of the trajectory
		ys = new int[pointCount];
		xs = new int[pointCount];
		
		// start of as active
	    state = 0;
	    hitIndex = 1000;  // no point at y 650 at the beginning
	    paint = new Paint(color);
		
		// Random for choosing girl
		girlIndex = randomInt(0,17);
		
		
	
		// Horizontal  = 0
		//Arc = 1
		//Diagonal  = 2
		switch(index%3){
				// index % 3 picks the builder: index 3 gives buildHorizontal, 4 gives buildArc and
				// 5 gives buildDiagonal. A pattern value that the chosen builder has no case for
				// leaves every point at (0, 0).
				case 0 :
					buildHorizontal(lastX,lastY,index);
					break;
				case 1:
					buildArc(lastX,lastY,index);
					break;
				case 2:
					buildDiagonal(lastX,lastY,index);
			}
	}
	
	/**
	 * Both ends are included, as in Particle.randomInt.
	 */
	static int randomInt(int min, int max)
	{
		return (int) (min + Math.random() * (max - min + 1));
	}
	
	@Override
	public void pause() {
		
	}

	@Override
	public void update(float dt) {
	
	}
	
	public void setState(int state)
	{
		this.state=state;
	}
	
	// ARC building, includes 4 patterns
	public void buildArc( int lastX, int lastY,int index)
	{
		double sek;
		
		// sek divides the rise per point, so higher indexes climb less. Point 63 rises 63 px at
		// index 6 but only 63/1.6 = 39 px at index 20.
		if(index >17){sek = 1.6;}
		else if(index <=17 && index >= 12){sek = 1.4;}
		else if(index <12 && index >= 7){sek = 1.1;}
		else {sek = 1;}
		
		// Offset is half of randomInt(10, 500*sqrt(index/16)), so at index 16 it is 5..250 px.
		// Each case then shrinks it by 1% until the arc fits inside minX..maxX; the int cast
		// lowers it by at least 1 per pass.
		switch(pattern)
		{
			case 1:
				//Pattern 1 : to the left
				shape =2;
				
				pattern = 1;
	
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/16.0)))/2;
				
				// Check left bound
				while(lastX-offset<minX){offset = (int) (offset*0.99);}
				
				// Create points for an arc pattern
				for(int i=0;i<pointCount;i++){
				
					// The phase runs from pi/2 toward pi, so sin falls from 1 to 0. The arc starts
					// at lastX and bends left to about lastX - offset.
					xs[i] = (int) (offset * Math.sin(((float)i/pointCount)*1.57075 + 1.5707963))+(lastX-offset);
					// y falls as i grows, so point 0 is the lowest on screen and the path climbs
					// from lastY.
					ys[i] = (int) (lastY-i/sek);
				}
				
				// The final point becomes this path's end, which getLastX and getLastY return.
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorDarkGreen);
			
					break;
				
			case 2: 
				//Pattern 2 : to the left
				
				shape = 3;
				
				// Transmit pattern
				pattern = 2;
	
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/16.0)))/2;
				
				// Check left bound
				while(lastX-offset<minX){offset = (int) (offset*0.99);}
				
				// Create points for an arc pattern
				for(int i=0;i<pointCount;i++){
				
					// The phase runs from pi to 3pi/2, so sin goes from 0 to -1. The arc starts at
					// lastX and curves left to about lastX - offset.
					xs[i] = (int) (offset * Math.sin(((float)i/pointCount)*1.57075 + 3.1415926)) +lastX;
					ys[i] = (int) (lastY - i/sek );
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorYellow);
				
				break;
				
			case 3: 
				//Pattern 3 : to the right
				
				shape = 4;
				
				// Transmit pattern
				pattern = 3;
	
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/16.0)))/2;
				
				// Check right bound
				while(offset+lastX>maxX)offset = (int) (offset*0.99);
				
				// Create points for an arc pattern
				for(int i=0;i<pointCount;i++){
					// The phase runs from 3pi/2 to 2pi, so sin goes from -1 to 0. The +offset
					// makes the arc start at lastX and end near lastX + offset.
					xs[i] = (int) (offset * Math.sin(((float)i/pointCount)*1.57075 + 4.7123889000000005))+offset+lastX;
					
					ys[i] = (int) (lastY - i/sek);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorNavy);
				
				break;
				
			case 4:
				// Pattern 4 : to the right
				
				shape = 1;
				
				// Transmit pattern
				pattern = 4;
				
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/16.0)))/2;
				
				// Check right bound
				while(offset+lastX>maxX)offset = (int) (offset*0.99);
				
				// Create points for an arc pattern
				for(int i=0;i<pointCount;i++){
					// The phase runs from 0 to pi/2, so the arc starts at lastX and curves right
					// to about lastX + offset.
					xs[i] = (int) (offset * Math.sin(((float)i/pointCount)*1.57075))+lastX;
					
					ys[i] = (int) (lastY - i/sek);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorPink);
				
				break;
				
		}
	}
	
	// HORIZONTAL building, includes 2 patterns
	private void buildHorizontal( int lastX, int lastY,int index)
	{
		// Offset is 0..(maxX-minX)*sqrt(index/36), so the full span between the margins is only
		// reachable from index 36 on.
		switch(pattern)
		{
			case 1:
				// Pattern 1 : to the left
				shape = 2;
	
				pattern = 1;
		
				// Choose random offset
				offset = randomInt(0,(int)((maxX-minX)*Math.sqrt(index/36.0)));
				
				// Check left bound
				while(lastX-offset<minX)offset =(int) (offset*0.99);
				
				// Create points for the pattern
				
				for (int i=0; i<pointCount; i++)
				{
					xs[i] = lastX-offset;
					
					// All points share one x and climb 1 px each, lifted by
					// 50*offset*36/((maxX-minX)*index). With a 700 px span, index 36 and offset
					// 350, the lift is 25 px.
					ys[i] = (int) (lastY - i - 50.0*(100.0*offset/((maxX-minX)*index*1/36.0))/100.0);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorRed);
				
				break;
				
			case 2:
				// Pattern 2 : to the right
				shape = 1;
				
				pattern = 2;
		
				// Choose random offset
				offset = randomInt(0,(int)((maxX-minX)*Math.sqrt(index/36.0)));
				
				// Check right bound
				while(offset+lastX>maxX)offset =(int) (offset*0.99);
				
				// Create points for the pattern
				for (int i=0; i<pointCount; i++)
				{
					xs[i] = lastX+offset;
					
					ys[i] = (int) (lastY - i - 50.0*(100.0*offset/((maxX-minX)*index*1/36.0))/100.0);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorBlue);
				
				break;	
		}
		
	}
	
	//DIAGONAL building, includes 2 patterns
	private void buildDiagonal( int lastX, int lastY,int index)
	{
		double sek;
		
		// A lower sek means a steeper climb. Below index 12 each point rises 2 px, so point 63
		// sits 126 px above lastY.
		if(index >29){sek = 1.1;}
		else if(index <=29&& index >= 18){sek = 1.0;}
		else if(index <18 && index >= 12){sek = 0.7;}
		else {sek = 0.5;}
		
		switch(pattern)
		{
			case 1:
				// Pattern 1 : to the left
				shape = 2;
	
				pattern = 1;
				
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/36.0)));
				
				// Check left bound
				while(lastX-offset<minX)offset =(int) (offset*0.99);
				
				// Create points for the diagonal pattern
				for (int i=0; i<pointCount; i++)
				{
					// i*offset is multiplied before dividing, so the shift grows steadily. An
					// offset of 128 puts point 32 at lastX - 64.
					xs[i] = -i*offset / pointCount + lastX;
					
					ys[i] = (int) (lastY-i/sek);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorBlue);
				
				break;
				
			case 2:
				// Pattern 2 : to the right
				shape = 1;
				
				// Transmit pattern
				pattern = 2;
				
				// Choose random offset
				offset = randomInt(minOffset,(int)(maxOffset*Math.sqrt(index/36.0)));
				
				// Check right bound
				while(offset+lastX>maxX)offset =(int) (offset*0.99);
				
				// Create points for the diagonal pattern
				for (int i=0; i<pointCount; i++)
				{
					xs[i] = i*offset / pointCount + lastX;	
					ys[i] = (int) (lastY-i/sek);
				}
				
				this.lastX=xs[pointCount-1];
				this.lastY=ys[pointCount-1];
				
				setColor(colorPink);
				
				break;
		}
	}
	
	
	@Override
	public void resume() {
	}

	@Override
	public void paint(float dt) {
		
	}

	public void setColor(int color){
		this.color=color;
	}
	
	@Override
	public void dispose() {
	}
	
	public void draw(int correct_shoot) {
		// Draw a trajectory
		
		Graphics g = game.getGraphics();
	
		if(pointCount==0 || ! isActive())return;
	
		// Draws a segment from every 4th point to the point 4 ahead (0 to 4, through 56 to 60).
		// Points outside 0 < y < 1000 are skipped.
		for (int i=0; i< pointCount-4; i+=4)
		{
			if(ys[i]>0 && ys[i]<1000){
				// line to the point 4 steps further
				g.drawLine(this.xs[i], this.ys[i], this.xs[i+4], this.ys[i+4], 6, this.getColor());
			
				// Draw the girl near the end of the trajectory
				if(i==pointCount-8 && correct_shoot==1)
				{
					// The girl is drawn at point 56, the start of the last segment, shifted by
					// (-36, -45), and only when correct_shoot is 1.
					switch(girlIndex)
					{
						case 0:
							g.drawImage(Assets.girl1, xs[i]-36, ys[i]-45);
							break;
						case 1:
							g.drawImage(Assets.girl2, xs[i]-36, ys[i]-45);
							break;
						case 2:
							g.drawImage(Assets.girl3, xs[i]-36, ys[i]-45);
							break;
						case 3:
							g.drawImage(Assets.girl4, xs[i]-36, ys[i]-45);
							break;
						case 4:
							g.drawImage(Assets.girl5, xs[i]-36, ys[i]-45);
							break;
						case 5:
							g.drawImage(Assets.girl6, xs[i]-36, ys[i]-45);
							break;
						case 6:
							g.drawImage(Assets.girl7, xs[i]-36, ys[i]-45);
							break;
						case 7:
							g.drawImage(Assets.girl8, xs[i]-36, ys[i]-45);
							break;
						case 8:
							g.drawImage(Assets.girl9, xs[i]-36, ys[i]-45);
							break;
						case 9:
							g.drawImage(Assets.girl10, xs[i]-36, ys[i]-45);
							break;
						case 10:
							g.drawImage(Assets.girl11, xs[i]-36, ys[i]-45);
							break;
						case 11:
							g.drawImage(Assets.girl12, xs[i]-36, ys[i]-45);
							break;
						case 12:
							g.drawImage(Assets.girl13, xs[i]-36, ys[i]-45);
							break;
						case 13:
							g.drawImage(Assets.girl14, xs[i]-36, ys[i]-45);
							break;
						case 14:
							g.drawImage(Assets.girl15, xs[i]-36, ys[i]-45);
							break;
						case 15:
							g.drawImage(Assets.girl16, xs[i]-36, ys[i]-45);
							break;
						case 16:
							g.drawImage(Assets.girl17, xs[i]-36, ys[i]-45);
							break;
						case 17:
							g.drawImage(Assets.girl18, xs[i]-36, ys[i]-45);
							break;
						default:
							break;
					}
				}
            }
		}
	}
	
	
	@Override
	public void backButton() {
	}
	
	public int getShape(){
		return shape;
	}
	public int getHitIndex(){
		return hitIndex;
	}
	public int getPeakX(){
		return peakX;
	}
	
	
	public int getStartX()
	{
		return this.startX;
	}
	
	public int getStartY()
	{
		return this.startY;
	}
	
	public int getLastX()
	{
		return this.lastX;
	}
	
	public int getLastY()
	{
		return this.lastY;
	}
	
	//begin state function
	
	public int getColor(){
		return color;
	}
	//state 0 == active
	//state 1 == ok
	public boolean isActive() {
		// State 0 is the only active state. setState(1) stops both drawing and isActive.
		return (this.state == 0) ? true : false;
	}
	
	public boolean isDone() {
	    return (this.state == 1) ? true : false;
	}
	//end state functions
	
	public void update(){
		// These are reset on every call, so they only report a point that sat exactly at y 650
		// before this move; 1000 and -1000 mean none.
		hitIndex=1000;
		peakX=-1000;
		
		if(pointCount==0)return;
			// If several points sit at y 650, the last one wins. With speed 2, a point can only
			// land on 650 if its y is even.
			for(int i=0;i<pointCount-1;i++){
				// A point at or past y 1000 stops moving and marks the whole path done.
				if(ys[i] < 1000)
				{
					// Check if is at bottom y pos
					if(ys[i]==650)
					{

						hitIndex=i;
						peakX=xs[i];
					}
					ys[i] +=speed;
				}
				else setState(1);
			}
	}
}
