package com.ixredex.framework;

/**
 * An image loaded by Graphics.newPixmap, drawn whole or in parts by Graphics.drawPixmap.
 */
public interface Pixmap {
}
