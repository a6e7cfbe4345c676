/*
 * Screens drain both lists every frame, even one they ignore, so stale events do not pile up.
 */
package com.ralvera.followthegirls.framework;

import java.util.List;

/**
 * Touch and key events buffered since the last call of each getter.
 */
public interface Input {
	List<TouchEvent> getTouchEvents();

	/** Key codes of the keys pressed. */
	List<Integer> getKeyEvents();
}
