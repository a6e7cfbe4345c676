/*
 * Static, app-wide progress that screens read and write directly. It is stored as a text file of
 * 38 lines: the sound flag, levelReached, then one star count per level.
 */
package com.ralvera.followthegirls.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import com.ralvera.followthegirls.framework.FileIO;

/**
 * The sound setting, the highest level unlocked and the stars of each of the 36 levels, kept in
 * one file of the app's private files.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static int levelReached = 1;
	public static int[] stars = new int[36];

	private static final String FILE = "settings";

	/** Reads all three back; a missing or unreadable file gives the defaults. */
	public static void load(FileIO files) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE)))) {
			// parseBoolean gives false for anything but "true", including a missing line.
			boolean sound = Boolean.parseBoolean(in.readLine());
			int reached = Integer.parseInt(in.readLine());
			int[] read = new int[36];
			// A short file makes readLine return null, and parseInt(null) throws
			// NumberFormatException, which falls back to the defaults.
			for (int i = 0; i < read.length; i++) read[i] = Integer.parseInt(in.readLine());
			// The fields are assigned only after every line has parsed, so they never hold a
			// half-read file.
			soundEnabled = sound;
			levelReached = reached;
			stars = read;
		} catch (IOException | NumberFormatException e) {
			soundEnabled = true;
			levelReached = 1;
			stars = new int[36];
		}
	}

	public static void save(FileIO files) {
		try (Writer out = new OutputStreamWriter(files.writeFile(FILE))) {
			// Writes in the order load reads. A failure partway can leave a short file, which load
			// then treats as unreadable.
			out.write(soundEnabled + "\n" + levelReached + "\n");
			for (int s : stars) out.write(s + "\n");
		} catch (IOException e) {
			// the settings stay as they were on disk
		}
	}
}
