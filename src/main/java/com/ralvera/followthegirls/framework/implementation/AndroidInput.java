/*
 * Registers itself as the view's touch and key listener. Events arrive on the UI thread and are
 * drained by the render thread, so every method is synchronized on this object. Each getter swaps
 * in a fresh list instead of clearing the old one, so the caller owns the returned list and the
 * listener never touches it again.
 */
package com.ralvera.followthegirls.framework.implementation;

import java.util.ArrayList;
import java.util.List;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralvera.followthegirls.framework.Input;
import com.ralvera.followthegirls.framework.TouchEvent;

/**
 * Buffers the view's touches, scaled to the frame buffer, and its key presses until the game
 * reads them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final int width, height;
	private List<TouchEvent> touchEvents = new ArrayList<>();
	private List<Integer> keyEvents = new ArrayList<>();

	public AndroidInput(View view, int width, int height) {
		this.width = width;
		this.height = height;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
	}

	@Override
	public synchronized boolean onTouch(View view, MotionEvent event) {
		int type;
		// Only the first pointer's down, move and up are recorded; other pointers and actions are
		// consumed but dropped.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				type = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				type = 2;
				break;
			case MotionEvent.ACTION_UP:
			// A cancelled gesture counts as a lift, so a screen never sees a finger stuck down.
			case MotionEvent.ACTION_CANCEL:
				type = 1;
				break;
			default:
				return true;
		}
		// Scales view pixels to frame-buffer pixels: on a 1080-wide view, x 540 becomes 540 * 800
		// / 1080 = 400.
		touchEvents.add(new TouchEvent(type, (int) (event.getX() * width / view.getWidth()),
				(int) (event.getY() * height / view.getHeight())));
		return true;
	}

	/** Records the key and leaves it to the activity, so the back button still reaches it. */
	@Override
	public synchronized boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) keyEvents.add(keyCode);
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<>();
		return events;
	}

	@Override
	public synchronized List<Integer> getKeyEvents() {
		List<Integer> events = keyEvents;
		keyEvents = new ArrayList<>();
		return events;
	}
}
