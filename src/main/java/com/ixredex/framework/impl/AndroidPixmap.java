/*
 * Holds the decoded Bitmap that AndroidGraphics draws when it is given this Pixmap.
 */
package com.ixredex.framework.impl;

import android.graphics.Bitmap;

import com.ixredex.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
