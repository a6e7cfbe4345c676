/*
 * Mutable record that AndroidInput creates and screens read; its fields are never validated.
 */
package com.ralvera.followthegirls.framework;

/**
 * One touch: type 0 down, 1 up, 2 dragged; x and y in frame-buffer space.
 */
public class TouchEvent {
	public int type, x, y;

	public TouchEvent(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}
}
