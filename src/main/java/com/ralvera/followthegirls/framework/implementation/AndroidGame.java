/*
 * In onCreate it creates the fixed-size frame buffer, wires every service around it and only then
 * asks the subclass for the first screen. The render thread reads the current screen each frame,
 * which is why screen is volatile. setScreen runs on that same thread when a screen calls it
 * during update or paint. On resume the screen resumes before the loop starts. On pause the loop
 * stops before the screen pauses, so screen hooks never overlap a frame.
 */
package com.ralvera.followthegirls.framework.implementation;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralvera.followthegirls.R;
import com.ralvera.followthegirls.framework.Audio;
import com.ralvera.followthegirls.framework.FileIO;
import com.ralvera.followthegirls.framework.Game;
import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Input;
import com.ralvera.followthegirls.framework.Screen;

/**
 * The activity that runs the game: it owns the 800x1280 frame buffer and the services, and
 * forwards its pause, resume and back button to the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Input input;
	private Audio audio;
	private FileIO fileIO;
	private volatile Screen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Graphics and input are both sized from this buffer; RGB_565 has no alpha channel.
		Bitmap frameBuffer = Bitmap.createBitmap(800, 1280, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		audio = new AndroidAudio(this);
		fileIO = new AndroidFileIO(this);
		// Comes after the services because subclasses load images through getGraphics here.
		screen = getInitScreen();
		setContentView(renderView);
	}

	/** The first screen, created once the services exist. */
	public abstract Screen getInitScreen();

	@Override
	protected void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping the loop first means pause and dispose never run during a frame.
		renderView.pause();
		screen.pause();
		if (isFinishing()) screen.dispose();
	}

	@Override
	public void onBackPressed() {
		screen.backButton();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public void setScreen(Screen screen) {
		// The old screen is paused and disposed before the new one becomes current. When a screen
		// calls this from its own update or paint, the next frame uses the new screen.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void showCredits() {
		// The dialog must be built on the UI thread, while screens call this from the render
		// thread.
		runOnUiThread(() -> new AlertDialog.Builder(this).setMessage(R.string.credits)
				.setPositiveButton(android.R.string.ok, null).show());
	}
}
