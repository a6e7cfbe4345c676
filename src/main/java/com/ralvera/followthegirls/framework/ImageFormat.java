/*
 * Decode target: RGB565 has no alpha channel, while ARGB4444 keeps transparency.
 */
package com.ralvera.followthegirls.framework;

public enum ImageFormat {
	RGB565, ARGB4444
}
