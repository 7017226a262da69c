/*
 * A jar with a fixed number of gem slots, which slots are filled, and a placed count.
 */
package com.ixredex.cyberiq.puzzles;

public class Jar {
    public int numberOfGems;

    public boolean[] gemPosition;

    public int gemsPlaced = 0;

    public Jar(int numberOfGems) {
        this.numberOfGems = numberOfGems;
        gemPosition = new boolean[numberOfGems];
    }
}
