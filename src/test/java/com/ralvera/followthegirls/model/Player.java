/*
 * Test driver that plays the game like a person: it builds the activity through Robolectric,
 * advances screens by hand at a fixed 1/60 s step, and sends touch events to the activity's
 * content view. Tests call launch first, then mix tap or touch with frames; a tap already runs one
 * frame so the screen handles its touch.
 */
package com.ralvera.followthegirls.model;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.ralvera.followthegirls.framework.Screen;

/** Plays the game as a person would: launches it, runs frames as the loop does, touches the view. */
final class Player {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	private Player() {
		// Gives every media source a media info so the shadowed media players can prepare and play
		// during tests.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** A new launch, run until the main menu shows. */
	static Player launch() {
		Player player = new Player();
		// One frame lets the starting screen update once before callers expect the main menu.
		player.frames(1);
		return player;
	}

	Screen screen() {
		return activity.getCurrentScreen();
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// screen() is read again before paint, so when update switches screens the new screen
			// paints in the same frame.
			screen().update(1 / 60f);
			screen().paint(1 / 60f);
		}
	}

	/** A touch at (x, y) of the frame buffer: 0 down, 1 up, 2 dragged. */
	void touch(int type, int x, int y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int action = type == 0 ? MotionEvent.ACTION_DOWN : type == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
		long now = SystemClock.uptimeMillis();
		// Frame-buffer points on an 800 by 1280 grid are scaled to the view's size, with 0.5 added
		// to aim at the pixel's centre; for a 400 by 640 view, (64, 1216) becomes (32.25, 608.25).
		MotionEvent event = MotionEvent.obtain(now, now, action, (x + 0.5f) * view.getWidth() / 800,
				(y + 0.5f) * view.getHeight() / 1280, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at (x, y), then one frame. */
	void tap(int x, int y) {
		touch(0, x, y);
		touch(1, x, y);
		// Touches are queued until the screen's update runs, so the frame is what makes the tap
		// take effect.
		frames(1);
	}
}
