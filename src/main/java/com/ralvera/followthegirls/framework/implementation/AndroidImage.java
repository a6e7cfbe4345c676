/*
 * Holds the Bitmap that AndroidGraphics decoded; the package-private field lets AndroidGraphics
 * draw it directly.
 */
package com.ralvera.followthegirls.framework.implementation;

import android.graphics.Bitmap;

import com.ralvera.followthegirls.framework.Image;

public class AndroidImage implements Image {
	final Bitmap bitmap;

	AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void dispose() {
		// After recycle the bitmap cannot be drawn, so it must be loaded again before reuse.
		bitmap.recycle();
	}
}
