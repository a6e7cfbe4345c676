/*
 * A short effect played at a volume from 0, which is silent, to 1, which is full.
 */
package com.ralvera.followthegirls.framework;

public interface Sound {
	void play(float volume);
}
