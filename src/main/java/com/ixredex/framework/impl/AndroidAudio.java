/*
 * Loads asset files into one SoundPool shared by all sounds, with at most 20 sounds playing at
 * once, and wraps the sound ID of each load in an AndroidSound.
 */
package com.ixredex.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.ixredex.framework.Audio;
import com.ixredex.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(AssetManager assets) {
		this.assets = assets;
	}

	public Sound newSound(String fileName) {
		// The descriptor is closed as soon as load returns. A missing or unreadable asset becomes
		// an unchecked RuntimeException that names the file.
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
