/*
 * Shows a PatternField puzzle as a line of text above two rows of four answer buttons and runs it
 * as a two-state flow. In state A the first touch released on a button fixes the guess, scores it
 * and moves to state B. In state B a timer runs until resultTimerLimit and then ends the instance,
 * while present shows the explanation and recolours the buttons.
 */
package com.ixredex.cyberiq.puzzles;

import android.graphics.Color;

import com.ixredex.cyberiq.Assets;
import com.ixredex.cyberiq.Button;
import com.ixredex.framework.Game;
import com.ixredex.framework.Input;

import java.util.List;

public class PatternScreen extends PuzzleScreen
{
	Button boxes[] = new Button[8];
	PatternField field;
	public PatternScreen(Game game, int gameType, int instanceNumber, int difficulty) 
	{
		super();
		this.graphics=game.getGraphics();
		this.difficulty=difficulty;
		field = new PatternField(difficulty);	
		
		//two rows of four answer boxes along the bottom of the screen
		for(int j=0;j<8;j++)
			boxes[j] = new Button(graphics, 
					(j%4+(j%4)/2)*64, j/4*64+352, 64, 64, 5, field.options[j] + "",
					2, 20, (j%4+(j%4)/2)*64+32, j/4*64+352+44, 
					Color.TRANSPARENT, Color.BLACK, Color.BLACK, -1);
		state = PuzzleState.A;
		resultTimerLimit=2.8f;
	}
	@Override
	public void update(List<Input.TouchEvent> touchEvents, float deltaTime) 
	{
			if(state==PuzzleState.A)
			{
				int len = touchEvents.size();
				for(int x=0;x<len;x++)
				{
					Input.TouchEvent event = touchEvents.get(x);
					if(event.type == Input.TouchEvent.TOUCH_UP)
					{
						for(int q=0;q<8;q++)
						{
							if(boxes[q].click(event.x, event.y))
							{
								puzzleLocked=true;
								boxes[q].backgroundColor = Color.GREEN;
								field.playerGuess= q;
								if(success = field.isWinner(field.playerGuess))
								{
									// Example: difficulty 4 with 5 bonus points scores (3+4)·3+5 =
									// 26.
									instanceScore = (3 + difficulty)* 3 + field.bonusPoints;
									Assets.successclassic.play(.5f);
								}
								else
								{
									instanceLoss=3;
									Assets.failclassic.play(1);
								}
								state=PuzzleState.B;
								// Returning here keeps later touches in the same batch from
								// changing the guess.
								return;
							}	
						}
					}
				}
			}
			if(state==PuzzleState.B)
			{
				this.resultTimer += deltaTime;
				if(this.resultTimer>this.resultTimerLimit)
					instanceOver=true;	
			}
		
	}
	
	@Override
	public void present() 
	{
		graphics.drawBackground(false, Color.WHITE);
		graphics.drawText(field.patternString, 160, 240, 1, 2, field.patternFontSize, Color.BLACK);
		if(state==PuzzleState.B)
		{
			graphics.drawText(field.explanation, 160, 303, 1, 1, field.explanationFontSize, Color.BLUE);
			if(success)
				graphics.drawText("Right!", 160, 150, 1, 2, 44, Color.GREEN);
			else
			{
				graphics.drawText("Wrong...", 160, 150, 1, 2, 44, Color.RED);
				boxes[field.playerGuess].backgroundColor=Color.RED;
				boxes[field.markNumber2].backgroundColor=Color.GREEN;
			}
		}
		for(int j=0;j<8;j++)
			boxes[j].draw();
	}

	
	

}
