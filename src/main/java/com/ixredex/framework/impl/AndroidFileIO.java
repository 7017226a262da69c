/*
 * Opens named files in the app's private directory for reading or writing. Writes use
 * MODE_PRIVATE, which replaces any existing file instead of appending to it.
 */
package com.ixredex.framework.impl;

import android.content.Context;

import com.ixredex.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
	final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	public InputStream readFile(String fileName) throws IOException {
		// Throws FileNotFoundException, an IOException, when the file has never been written.
		return context.openFileInput(fileName);
	}

	public OutputStream writeFile(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
