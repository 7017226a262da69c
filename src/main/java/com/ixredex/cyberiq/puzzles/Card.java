/*
 * A card with a face value, screen position, fixed 50 by 70 size, and flipped and matched flags.
 */
package com.ixredex.cyberiq.puzzles;

public class Card {
    public int x;
    public int y;
    public int value;

    public boolean matched;
    public boolean flipped;

    public final int width = 50;
    public final int height = 70;

    public Card(int value) {
        this.value = value;
    }
}
