/*
 * Wraps a Canvas bound to the shared frame buffer, so every draw call lands in the buffer that the
 * render view shows. Images are decoded from the assets in the pixel config chosen by ImageFormat.
 * One Paint and two Rects are reused across calls and are not synchronized, so drawing should come
 * from one thread.
 */
package com.ralvera.followthegirls.framework.implementation;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ralvera.followthegirls.framework.Graphics;
import com.ralvera.followthegirls.framework.Image;
import com.ralvera.followthegirls.framework.ImageFormat;

/**
 * Draws into the frame buffer, with images decoded from the assets.
 */
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Bitmap frameBuffer;
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Rect src = new Rect(), dst = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Any format other than RGB565 means ARGB_4444, which keeps transparency at four bits per
		// channel.
		options.inPreferredConfig = format == ImageFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
		Bitmap bitmap;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Couldn't load image " + fileName, e);
		}
		// decodeStream returns null instead of throwing when the data is not an image, so that
		// case gets its own error.
		if (bitmap == null) throw new IllegalArgumentException("Couldn't decode image " + fileName);
		return new AndroidImage(bitmap);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		// The cast assumes the image came from newImage; any other Image implementation throws
		// ClassCastException.
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// Source and destination are the same size, so there is no scaling: srcX 128, srcY 128 and
		// size 128 copy the square (128,128)-(256,256) to (x, y).
		src.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dst.set(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(((AndroidImage) image).bitmap, src, dst, null);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, int width, int color) {
		paint.setColor(color);
		// The stroke width stays set on the shared Paint for later calls.
		paint.setStrokeWidth(width);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	@Override
	public void drawCircle(int x, int y, int radius, int color) {
		paint.setColor(color);
		// The Paint keeps its default FILL style, so circles are drawn filled.
		canvas.drawCircle(x, y, radius, paint);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
