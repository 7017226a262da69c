package com.ixredex.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the game's own storage.
 */
public interface FileIO {
	/**
	 * Both throw IOException when the file can't be opened; the caller closes the stream.
	 */
	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
