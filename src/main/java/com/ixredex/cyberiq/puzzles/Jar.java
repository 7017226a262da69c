package com.ixredex.cyberiq.puzzles;

public class Jar {
    public int numberOfGems;

    public boolean[] gemPosition;

    public int gemsPlaced = 0;

    /**
     * numberOfGems is not assigned here, so it stays zero.
     */
    public Jar(int numberOfGems) {
        gemPosition = new boolean[numberOfGems];
    }
}
