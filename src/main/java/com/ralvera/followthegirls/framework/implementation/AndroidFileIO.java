/*
 * Maps FileIO onto the Context's own file methods, so the files live in the app's private storage.
 */
package com.ralvera.followthegirls.framework.implementation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

import com.ralvera.followthegirls.framework.FileIO;

/**
 * Files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
	private final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces an existing file rather than appending to it.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
