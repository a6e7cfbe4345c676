/*
 * Loads images and draws them, lines and circles with packed ARGB colors. getWidth and getHeight
 * report the frame buffer's size, which screens use for layout and hit tests.
 */
package com.ralvera.followthegirls.framework;

/**
 * Draws into the frame buffer; every coordinate is in frame-buffer space.
 */
public interface Graphics {
	Image newImage(String fileName, ImageFormat format);

	void drawImage(Image image, int x, int y);

	/** Draws the part of the image at (srcX, srcY) of the given size at (x, y). */
	void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	void drawLine(int x1, int y1, int x2, int y2, int width, int color);

	void drawCircle(int x, int y, int radius, int color);

	int getWidth();

	int getHeight();
}
