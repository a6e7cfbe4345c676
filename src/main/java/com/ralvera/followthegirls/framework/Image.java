/*
 * A decoded picture whose size screens use for centring; dispose releases its pixels.
 */
package com.ralvera.followthegirls.framework;

public interface Image {
	int getWidth();

	int getHeight();

	void dispose();
}
