/*
 * Opens streams on named files. The caller owns each returned stream and must close it. Failures
 * surface as IOException.
 */
package com.ralvera.followthegirls.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public interface FileIO {
	InputStream readFile(String fileName) throws IOException;

	OutputStream writeFile(String fileName) throws IOException;
}
