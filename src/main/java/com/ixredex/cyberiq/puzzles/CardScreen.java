package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;
import java.util.Random;

/**
 * Screen for the card puzzle: pairs of cards lie face down in a grid four wide, and the player
 * turns two at a time until every pair is matched or too many wrong pairs have been turned.
 */
public class CardScreen extends PuzzleScreen {
	Card[] cards;
	int pairs;
	int matchedPairs;
	int wrongPairs;
	int wrongLimit;
	// The first card of the pair being turned, or null while no card waits for its partner.
	Card firstCard;
	// The second card of a wrong pair; while it is set the pair stays up and taps are ignored.
	Card secondCard;
	float mismatchTimer;
	float mismatchLimit;
	Random rand = new Random();

	// One face colour per value, so a pair shares both its number and its colour.
	final int[] faceColors = {Color.RED, Color.BLUE, Color.rgb(0, 150, 0), Color.rgb(255, 130, 0),
								Color.MAGENTA, Color.rgb(0, 150, 160), Color.rgb(139, 69, 19), Color.BLACK};

	public CardScreen(Game game, int gameType, int instanceNumber, int difficulty)
	{
		this.graphics = game.getGraphics();
		this.difficulty = difficulty;
		// Difficulty 1 deals 3 pairs and difficulty 10 deals 8, which fill four rows of four.
		pairs = 3 + difficulty / 2;
		// The instance is lost when wrong pairs reach this limit. Difficulty 4 has 5 pairs and a
		// limit of 7.
		wrongLimit = pairs + 2;
		// A wrong pair stays up for 0.95 s at difficulty 1 and 0.5 s at difficulty 10.
		mismatchLimit = 1.0f - difficulty * 0.05f;

		cards = new Card[pairs * 2];
		for(int i = 0; i < cards.length; i++) {
			// Index / 2 gives each value to exactly two cards. Values stay below 8, the length of
			// faceColors, only while difficulty is at most 11.
			cards[i] = new Card(i / 2);
		}
		// Fisher-Yates shuffle; each card then takes the grid place of its index.
		for(int i = cards.length - 1; i > 0; i--) {
			int index = rand.nextInt(i + 1);
			Card swap = cards[index];
			cards[index] = cards[i];
			cards[i] = swap;
		}
		for(int i = 0; i < cards.length; i++) {
			// The columns start at x 24, 98, 172 and 246. The rows start at y 45, 130, 215 and
			// 300.
			cards[i].x = 24 + (i % 4) * 74;
			cards[i].y = 45 + (i / 4) * 85;
		}

		this.resultTimerLimit = 2.3f;
		this.state = PuzzleState.A;
	}

	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		if(state == PuzzleState.A) {
			// A wrong pair stays face up until its time runs out, then both turn back down and the
			// next pair can start.
			if(secondCard != null) {
				mismatchTimer += deltaTime;
				if(mismatchTimer > mismatchLimit) {
					firstCard.flipped = false;
					secondCard.flipped = false;
					firstCard = null;
					secondCard = null;
				}
			}

			int len = touchEvents.size();
			// The loop stops once the instance has ended or a wrong pair is showing, so extra taps
			// in the batch are dropped.
			for(int i = 0; i < len && state == PuzzleState.A && secondCard == null; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if(event.type != Input.TouchEvent.TOUCH_UP) continue;
				for(int c = 0; c < cards.length; c++) {
					Card card = cards[c];
					// Matched cards stay flipped, so only face-down cards can be turned.
					if(!card.flipped && event.x > card.x && event.x < card.x + card.width
							&& event.y > card.y && event.y < card.y + card.height) {
						turnCard(card);
						// One tap turns at most one card.
						break;
					}
				}
			}
		}

		if(state == PuzzleState.B)
			updateResult(deltaTime);
	}

	private void turnCard(Card card)
	{
		card.flipped = true;
		puzzleLocked = true;
		if(firstCard == null) {
			firstCard = card;
			return;
		}
		// The first card is already face up and cannot be tapped again, so this compares two
		// different cards.
		if(card.value == firstCard.value) {
			firstCard.matched = true;
			card.matched = true;
			firstCard = null;
			matchedPairs++;
			// Difficulty 4 (5 pairs) won with 2 wrong pairs scores 3*(5+4)-4, which is 23.
			if(matchedPairs == pairs)
				finish(true, 3 * (pairs + difficulty) - 2 * wrongPairs);
		} else {
			wrongPairs++;
			secondCard = card;
			mismatchTimer = 0;
			// The losing pair stays face up, because the reset above runs only while state is A.
			if(wrongPairs >= wrongLimit)
				finish(false, 0);
		}
	}

	@Override
	public void present()
	{
		graphics.drawBackground(false, Color.rgb(0, 90, 45));

		for(int c = 0; c < cards.length; c++) {
			Card card = cards[c];
			// The result shows every face, so a lost instance reveals where the pairs were.
			if(card.flipped || state == PuzzleState.B) {
				graphics.fillRect(card.x, card.y, card.width, card.height, Color.WHITE);
				graphics.drawText("" + (card.value + 1), card.x + 25, card.y + 50, 1, 2, 38, faceColors[card.value]);
				if(card.matched) {
					// A thick green border marks a matched card. Unmatched faces get a thin border
					// in their own colour.
					graphics.traceRect(card.x, card.y, card.width, card.height, 4, Color.GREEN);
				} else {
					graphics.traceRect(card.x, card.y, card.width, card.height, 2, faceColors[card.value]);
				}
			} else {
				graphics.fillRect(card.x, card.y, card.width, card.height, Color.rgb(40, 60, 170));
				graphics.traceRect(card.x + 5, card.y + 5, card.width - 10, card.height - 10, 2, Color.WHITE);
			}
		}

		graphics.drawText("Wrong pairs: " + wrongPairs + " of " + wrongLimit, 160, 400, 1, 1, 20, Color.WHITE);

		if(state == PuzzleState.B) {
			if(success) {
				graphics.drawText("ALL MATCHED!", 160, 450, 1, 2, 34, Color.GREEN);
			} else {
				graphics.drawText("Too Many Wrong", 160, 450, 1, 2, 34, Color.RED);
			}
		}
	}
}
