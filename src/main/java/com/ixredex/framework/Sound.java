/*
 * A loaded sound that screens play at a volume they choose.
 */
package com.ixredex.framework;

public interface Sound {
	public void play(float volume);
}
