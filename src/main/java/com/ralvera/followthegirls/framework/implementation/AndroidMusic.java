/*
 * Tracks prepared because after stop, MediaPlayer cannot start again until prepare is called.
 */
package com.ralvera.followthegirls.framework.implementation;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ralvera.followthegirls.framework.Music;

/**
 * A looping theme in a MediaPlayer, prepared again when it is played after stop.
 */
public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared;

	AndroidMusic(AssetFileDescriptor fd) throws IOException {
		mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		mediaPlayer.setLooping(true);
	}

	@Override
	public void play() {
		if (mediaPlayer.isPlaying()) return;
		try {
			// Prepare runs only on the first play or the first one after stop; an already prepared
			// player goes straight to start.
			if (!prepared) mediaPlayer.prepare();
			prepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't prepare music", e);
		}
	}

	@Override
	public void stop() {
		// Skips stop on a player that was never prepared, a state in which MediaPlayer rejects
		// stop.
		if (!prepared) return;
		mediaPlayer.stop();
		prepared = false;
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}
