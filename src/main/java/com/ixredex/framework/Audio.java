/*
 * Loads a sound from a file name so screens can play it later.
 */
package com.ixredex.framework;

public interface Audio {
	public Sound newSound(String fileName);
}
