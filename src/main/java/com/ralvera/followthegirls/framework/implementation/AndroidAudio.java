/*
 * Creates Sound and Music objects from files in the app's assets. All sounds share one SoundPool
 * capped at 20 simultaneous streams, while each Music gets its own MediaPlayer. A file that cannot
 * be opened becomes an IllegalArgumentException naming it, so a bad asset name fails at load time
 * rather than at play time.
 */
package com.ralvera.followthegirls.framework.implementation;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ralvera.followthegirls.framework.Audio;
import com.ralvera.followthegirls.framework.Music;
import com.ralvera.followthegirls.framework.Sound;

/**
 * Sounds in one SoundPool and music in MediaPlayers, both from the assets.
 */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(Activity activity) {
		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
	}

	@Override
	public Sound createSound(String fileName) {
		try (AssetFileDescriptor fd = assets.openFd(fileName)) {
			// The second argument is the load priority; AndroidSound keeps the returned id and
			// plays by it.
			return new AndroidSound(soundPool, soundPool.load(fd, 0));
		} catch (IOException e) {
			throw new IllegalArgumentException("Couldn't load sound " + fileName, e);
		}
	}

	@Override
	public Music createMusic(String fileName) {
		try (AssetFileDescriptor fd = assets.openFd(fileName)) {
			// AndroidMusic copies the descriptor's offset and length into its MediaPlayer before
			// this descriptor is closed.
			return new AndroidMusic(fd);
		} catch (IOException e) {
			throw new IllegalArgumentException("Couldn't load music " + fileName, e);
		}
	}
}
