/*
 * Factory for short sound effects and looping music, each opened by file name.
 */
package com.ralvera.followthegirls.framework;

public interface Audio {
	Sound createSound(String fileName);

	Music createMusic(String fileName);
}
