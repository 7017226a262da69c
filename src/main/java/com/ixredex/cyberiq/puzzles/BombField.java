/*
 * Builds the wire puzzle. Difficulty sets the wire count and a hidden list entry, each wire gets a
 * random colour index 0–7, and wireOrder is a shuffle of those indices. cutWire advances
 * nextWireToCut only when a touched wire's colour matches the next wireOrder entry.
 */
package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;

import java.util.Random;

public class BombField {
    /**
     * Index of the list entry whose name is hidden. Difficulty 2 yields 12 with 12 wires, so
     * nothing is hidden, while difficulty 3 hides index 11 of 12.
     */
    public int mysteryPosition;
    public int numberOfWires;
    public int bombTime;
    public Wire[] wires;
    public int[] wireOrder;
    
    public int[] wordColor;
    /**
     * Both arrays are indexed by wire numbers 0–7; the spectrum only tints list text, independent
     * of the colour named.
     */
    public final String[] colors = {"RED", "BLUE", "GREEN", "YELLOW", "BLACK", "WHITE", "BROWN", "PURPLE"};
    public final int[] wordColorSpectrum = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW,
    										Color.BLACK, Color.WHITE, Color.rgb(139, 69, 19), Color.rgb(148, 0, 211)};
    
    public double onTime;
    public double offTime;
    public int nextWireToCut = 0;
    Random rand = new Random();

    public BombField(int difficulty) {

        setDifficulty(difficulty);
        instantiate();
    }

    private void setDifficulty(int difficulty) {
    	if(difficulty < 5) {
    		mysteryPosition = 14 - difficulty;
    	} else {
    		mysteryPosition = 13 - difficulty;
    	}
        bombTime = 27;
        if(difficulty < 6) {
        	numberOfWires = 11 + difficulty / 2;
        } else {
        	numberOfWires = 14;
        }
    }

    private void instantiate() {
        wires = new Wire[numberOfWires];
        wireOrder = new int[numberOfWires];
        wordColor = new int[numberOfWires];
        int tempWireNumber;
        for(int i = 0; i < numberOfWires; i++) {
            tempWireNumber = rand.nextInt(8);
        	wires[i] = new Wire(i, tempWireNumber);
        	wireOrder[i] = tempWireNumber;
        	wordColor[i] = wordColorSpectrum[rand.nextInt(8)];
        }
        
     // Fisher-Yates shuffle:      
    	for (int i = numberOfWires - 1; i >= 0; i--) {
    		// Shuffling the wires' own numbers means each order entry matches some wire, and with
    		// repeated colours any wire of that colour may be cut.
    		int index = rand.nextInt(i + 1);
    		// Simple swap
    		int swap = wireOrder[index];
    		wireOrder[index] = wireOrder[i];
    		wireOrder[i] = swap;
    	}
        
    }

    public boolean cutWire(int x, int y) {
    	boolean wrongWire = false;
        for(int i = 0; i < numberOfWires; i++) {
            if(wires[i].cut) {
                continue;
            }
            // Bounds are exclusive and only the first uncut hit counts; a touch that misses every
            // wire returns false and changes nothing.
            if(x > wires[i].x && x < wires[i].x + wires[i].width && y > wires[i].y && y < wires[i].y + wires[i].height) {
            	if(wires[i].wireNumber == wireOrder[nextWireToCut]) {
            		wires[i].cut = true;
            		nextWireToCut++;
                    Assets.cut.play(0.6f);
            	} else {
            		wrongWire = true;
            	}
            	break;
            }
        }
        return wrongWire;
    }
}
