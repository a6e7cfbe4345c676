/*
 * Owns the render thread. Two flags gate it: running, set by the activity's resume and pause, and
 * hasSurface, set by the surface callbacks. The thread starts only when both are true and is
 * joined as soon as either turns false, whichever order the activity and surface events come in.
 */
package com.ralvera.followthegirls.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop: the current screen's update, then paint, then the frame buffer drawn scaled
 * to the view. The loop runs only while the activity is resumed and the surface exists, so it
 * never waits on a surface that is not valid.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private Thread renderThread;
	/**
	 * Volatile because the UI thread writes them and the render thread reads them in its loop
	 * condition.
	 */
	private volatile boolean running, hasSurface;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		// The game is the activity, which serves as this view's context.
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		getHolder().addCallback(this);
		setFocusableInTouchMode(true);
	}

	public void resume() {
		running = true;
		start();
	}

	public void pause() {
		running = false;
		// Blocks the UI thread until the loop sees running false and returns, so no frame runs
		// after the activity has paused.
		join();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		// Must not return while the render thread may still lock the canvas, so it waits for the
		// loop to end.
		join();
	}

	private void start() {
		// The null check keeps a second thread from starting when both resume and surfaceCreated
		// fire.
		if (running && hasSurface && renderThread == null) {
			renderThread = new Thread(this);
			renderThread.start();
		}
	}

	private void join() {
		while (renderThread != null) {
			try {
				renderThread.join();
				renderThread = null;
			} catch (InterruptedException e) {
				// retry until the loop has ended
			}
		}
	}

	@Override
	public void run() {
		Rect dst = new Rect();
		long start = System.nanoTime();
		while (running && hasSurface) {
			// Seconds since the previous frame began; the first frame gets the short time since
			// run started.
			float dt = (System.nanoTime() - start) / 1e9f;
			start = System.nanoTime();
			game.getCurrentScreen().update(dt);
			game.getCurrentScreen().paint(dt);
			Canvas canvas = getHolder().lockCanvas();
			// lockCanvas can return null; that frame is not shown, but update and paint have
			// already run.
			if (canvas != null) {
				// The clip bounds cover the whole surface, so the 800x1280 buffer is stretched to
				// fill the view whatever its aspect ratio.
				canvas.getClipBounds(dst);
				canvas.drawBitmap(frameBuffer, null, dst, null);
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}
}
