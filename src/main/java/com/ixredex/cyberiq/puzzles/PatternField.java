/*
 * Builds one number-sequence puzzle for a given difficulty: six terms with one hidden, eight
 * shuffled answer choices and a bonus score. The constructor runs four steps whose order matters.
 * setMode fills pattern, operand1/operand2 and explanation through one generator. setOutPut picks
 * the hidden index and formats the display strings. setOptions reads the hidden term to build the
 * choices, and setBonusPoints reuses the answer length that setOptions sets; callers then read the
 * public fields and check a chosen option index with isWinner.
 */
package com.ixredex.cyberiq.puzzles;

import java.util.Random;

public class PatternField 
{
	public int pattern[] = new int[6];
	public int options[] = new int [8];
	public String explanation = "";	//formated in this format: "+2,+2,+2,+2,+2"
	public String patternString = "";	//formated in this format: "1,3,5,7,?,11"
	/**
	 * mode keeps the index drawn by setMode so setBonusPoints can adjust the score for it.
	 */
	int mode, difficulty;
	public int patternFontSize, explanationFontSize;
	/**
	 * markNumber is the index of the hidden term in pattern; markNumber2 is where the correct
	 * answer ends up in options after the shuffle.
	 */
	int markNumber,markNumber2;
	public int playerGuess;
	public int bonusPoints;
	public int operand1,operand2;
	Random rand = new Random();
	
	int finalAnswer;
	int length;	//the length of the final answer.
	/**
	 * Sum of absolute differences between neighbouring terms, filled in by setBonusPoints.
	 */
	int totalChange;
	
	/**
	 * Difficulty must be at least 1: several generators pass bounds scaled by it to
	 * Random.nextInt, which throws on a bound that is not positive (sub at difficulty 0 calls
	 * nextInt(0)).
	 */
	public PatternField(int difficulty)
	{
		this.difficulty=difficulty;		
		//setMode picks a method that builds the number pattern.
		setMode();
		setOutPut();
		setOptions();
		setBonusPoints();
	}
	private void setBonusPoints()
	{
		// The base bonus is the answer's character count from setOptions, so this method must run
		// after it.
		bonusPoints += length;
		if(finalAnswer<0)
			bonusPoints++;
		// Only modes 10 to 12 (duplexMA, duplexMS, duplexAM) earn this point.
		if((mode>9)&&(mode < 13))	//if mode is duplex mode, add a point.
			bonusPoints++;
		// Example: 1,3,5,7,9,11 has five steps of 2, so totalChange is 10, whose two digits add
		// 2×2 = 4 points.
		for(int g=1;g<6;g++)
		{
			totalChange += Math.abs(pattern[g]-pattern[g-1]);
		}
		bonusPoints += (Integer.toString(totalChange).length()) * 2;
		// Mode 9 is duplexDM.
		if(mode== 9)
			bonusPoints -= 3;
	}
	private void setOptions() 
	{
		finalAnswer = pattern[markNumber];
		//length is the length of the final answer: this helps determine the range of the options.
		length = String.valueOf(finalAnswer).length();
		options[0] = finalAnswer;
		for(int g=1;g<8;g++)
		{
			//keep picking a wrong option until it differs from all earlier ones.
			while(true)
			{
				boolean boxConflict = false;
				// With an answer of 42 (length 2) the offset is 1–12, so wrong options fall in
				// 30–54; a length-3 answer allows offsets up to 31.
				int specialNumber = rand.nextInt(length*length*length+4) + 1;
				if(rand.nextBoolean())
					options[g] = finalAnswer +  specialNumber;
				else
					options[g] = finalAnswer - specialNumber;
				//first checks to make sure a buttons content does not already exist.
				for(int h=g-1;h>=0;h--)
					if(options[h] == options[g])
						boxConflict = true;
				if(!boxConflict)
					break;	
			}
		}
		// Eighty random swaps, ten per slot, move the correct answer away from index 0; a swap
		// that draws the same slot twice changes nothing.
		for(int g=0;g<options.length*10;g++)
		{
			int h = rand.nextInt(options.length);
			int j = rand.nextInt(options.length);
			int hold = options[h];
			options[h] = options[j];
			options[j] = hold;		
		}
		// The rejection loop keeps all eight options distinct, so exactly one slot matches
		// finalAnswer, and that index is the box the screen marks as right.
		for(int g=0;g<8;g++)
			if(options[g]==finalAnswer)
				markNumber2 = g;
	
	}
	private void setOutPut()
	{
		// Example: difficulty 7 gives nextInt(3), so the ? lands at index 3, 4 or 5; difficulty 10
		// allows any of the six.
		if(difficulty<6)
			markNumber = 5;
		else
			markNumber = 5 - rand.nextInt(difficulty-4);
		//markNumber determines where in the pattern the "?" will be placed. On easier levels, this is entirely determined
		//from the back of the pattern.
		for(int g=0;g<6;g++)
		{
			if(g!=markNumber)
				patternString = patternString + pattern[g];
			else
				patternString = patternString + "?";
			if(g<5)
				patternString = patternString + ",";
		}
		// Longer patterns get a smaller font: "1,3,5,7,?,11" has 12 characters and gets size 31.
		patternFontSize = 43-patternString.length();
		// Drops the trailing comma that each generator reachable from setMode leaves after its
		// fifth step, so "+2,+2,+2,+2,+2," becomes "+2,+2,+2,+2,+2".
		explanation = explanation.substring(0, explanation.length()-1);
		explanationFontSize = 43 - explanation.length();
	}	
	private void setMode() 
	{
		boolean modeTrue = true;
		while(modeTrue)
		{	
			// Draws one of 14 modes and retries until the draw is allowed: 0–1 only at difficulty
			// 3 or lower, 2–8 from 4 up, 9–13 from 7 up. Every difficulty allows some mode, so the
			// loop ends, though at 3 or lower only 2 draws in 14 succeed.
			mode=rand.nextInt(14);
			switch(mode)
			{
				case 0:	if(difficulty<=3)
						{
							add();
							modeTrue=false;
						}
					break;
				case 1:	if(difficulty<=3)
						{
							sub();
							modeTrue=false;
						}
					break;
				case 2: if(difficulty>=4)
						{
							rollerAdd();
							modeTrue=false;
						}
						break;
				case 3: if(difficulty>=4)
						{
							rollerSub();
							modeTrue=false;
						}
						break;
				case 4: if(difficulty>=4)
						{
							duplexAA();
							modeTrue=false;
						}
						break;
				case 5: if(difficulty>=4)
						{
							duplexSS();
							modeTrue=false;
						}
						break;
				case 6: if(difficulty>=4)
						{
							duplexAS();
							modeTrue=false;
						}
						break;
				case 7: if(difficulty>=4)
						{
							duplexSA();
							modeTrue=false;
						}
						break;
				// Mode 8 also calls duplexAA, so that generator is picked twice as often as any
				// other allowed one.
				case 8: if(difficulty>=4)
						{
							duplexAA();
							modeTrue=false;
						}
						break;
				case 9: if(difficulty>=7)
						{
							duplexDM();
							modeTrue=false;
						}
						break;
				case 10: if(difficulty>=7)
						{
							duplexMA();
							modeTrue=false;
						}
						break;
				case 11: if(difficulty>=7)
						{
							duplexMS();
							modeTrue=false;
						}break;
				case 12: if(difficulty>=7)
						{
							duplexAM();
							modeTrue=false;
						}break;
				case 13: if(difficulty>=7)
						{
							duplexSM();
							modeTrue=false;
						}break;
			}
		}
	}

	public void resetPattern() 
	{
		pattern[0]=0;
		for(int g=1; g<6; g++,g++)
		{
		}
	}
	/**
	 * Constant step: start in d³ to d³+2d+2, step in d to 7d−1; at difficulty 2 that is 8–14 and
	 * 2–13, e.g. 10,15,20,25,30,35.
	 */
	public void add() 
	{
		pattern[0]=rand.nextInt(difficulty*2+3)+difficulty*difficulty*difficulty;
		operand1 =  (rand.nextInt(difficulty*6))+difficulty;
		for(int g=1; g<6; g++)
		{
			pattern[g] = pattern[g-1]+operand1;
			explanation += "+" + operand1 + ",";
		}
	}
	/**
	 * Constant decreasing step: start in (6−d)·13 to (6−d)·13+14, step in d² to d²+3d−1; at
	 * difficulty 1 that is 65–79 and 1–3, e.g. 70,68,66,64,62,60.
	 */
	public void sub() 
	{
		pattern[0]=rand.nextInt(15)+(6-difficulty)*13;
		operand1 = (rand.nextInt(difficulty*3))+(difficulty*difficulty);
		for(int g=1; g<6; g++)
		{
			pattern[g] = pattern[g-1]-operand1;
			explanation += "-" + operand1 + ",";
		}
	}
	/**
	 * Each step grows by operand2: start 5, operand1 12 and operand2 1 give 5,17,30,44,59,75 with
	 * explanation +12,+13,+14,+15,+16. At difficulty 4 operand1 is 12–15 and operand2 1–3.
	 */
	public void rollerAdd() 
	{
		int gholder;
		if(difficulty<7)
		{
			pattern[0]=rand.nextInt(difficulty*3)+1;
			operand1 =(rand.nextInt(difficulty))+difficulty*3;
			operand2 =(rand.nextInt(3))+difficulty-3;
		}
		else
		{
			pattern[0]=rand.nextInt(difficulty*3)+1;
			operand1 =(rand.nextInt(difficulty))+(difficulty-4)*(difficulty-4);
			operand2 =(rand.nextInt((difficulty-5)*(difficulty-5)))+difficulty-2;
		}
		gholder = operand1;
		for(int g=1; g<6; g++)
		{
			pattern[g] = pattern[g-1]+gholder;
			explanation += "+" + gholder + ",";
			gholder += operand2;
		}
	}
	/**
	 * Mirror of rollerAdd with every step subtracted and still growing by operand2; at difficulty
	 * 4 the start is 150–164 while the five steps total at most 95.
	 */
	public void rollerSub() 
	{
		int gholder;

		if(difficulty<7)
		{
			pattern[0]=(rand.nextInt(15))+(10-difficulty)*25;
			operand1 =(rand.nextInt(difficulty))+difficulty*3;
			operand2 =(rand.nextInt(2))+difficulty-3;
		}
		else
		{
			pattern[0]=rand.nextInt(25) + (11-difficulty)*150;
			operand1 =(rand.nextInt(difficulty))+(difficulty-4)*(difficulty-4);
			operand2 =(rand.nextInt((difficulty-5)*(difficulty-5))) + difficulty-4;
		}
		gholder = operand1;
		for(int g=1; g<6; g++)
		{
			pattern[g] = pattern[g-1]-gholder;
			explanation += "-" + gholder + ",";
			gholder += operand2;
		} 
	}
	/**
	 * Alternates two additions, operand1 on odd steps and operand2 on even ones, so the steps run
	 * a,b,a,b,a; the start comes from a per-difficulty table whose last branch covers every
	 * difficulty above 9.
	 */
	public void duplexAA() 
	{
		if(difficulty == 4)
			pattern[0] = (rand.nextInt(20))+40;
		else if(difficulty == 5)
			pattern[0] = (rand.nextInt(20))+100;
		else if(difficulty == 6)
			pattern[0] = (rand.nextInt(20))-60;
		else if(difficulty == 7)
			pattern[0] = (rand.nextInt(30))+20;
		else if(difficulty == 8)
			pattern[0] = (rand.nextInt(40))+150;
		else if(difficulty == 9)
			pattern[0] = (rand.nextInt(40))-130;
		else
			pattern[0] = (rand.nextInt(100))-333;
		if(difficulty<7)
		{
			operand1 = (rand.nextInt(difficulty*2))+(difficulty-3);
			do
			{
				//operand2 must be different from operand1
				operand2 = rand.nextInt((difficulty*2))+(difficulty-3); 
			}
			while(operand1==operand2);
		}
		else
		{
			operand1 = (rand.nextInt(difficulty*(difficulty-4))) + (difficulty-4)*(difficulty-4);
			do
			{
				operand2 = (rand.nextInt(difficulty*3)) + (difficulty-2)*(difficulty-2);
			}
			while(operand1==operand2);

		}
		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]+operand1;
				explanation += "+" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]+operand2;
				explanation += "+" + operand2 + ",";
			}
		}
	}
	/**
	 * Same alternation as duplexAA with both steps subtracted: start 110 with operands 3 and 5
	 * gives 110,107,102,99,94,91.
	 */
	public void duplexSS() 
	{
		if(difficulty == 4)
			pattern[0] = (rand.nextInt(20))+100;
		else if(difficulty == 5)
			pattern[0] = (rand.nextInt(20))+200;
		else if(difficulty == 6)
			pattern[0] = (rand.nextInt(20))+30;
		else if(difficulty == 7)
			pattern[0] = (rand.nextInt(30))+600;
		else if(difficulty == 8)
			pattern[0] = (rand.nextInt(40))-40;
		else if(difficulty == 9)
			pattern[0] = (rand.nextInt(40))+100;
		else
			pattern[0] = (rand.nextInt(100))-200;
		if(difficulty<7)
		{
			operand1 = (rand.nextInt(difficulty*2))+(difficulty-3);
			do
			{
				operand2 = rand.nextInt((difficulty*2))+((difficulty-3)*(difficulty-3)); 
			}
			while(operand1==operand2);
		}
		else
		{
			operand1 = (rand.nextInt(difficulty*2))+(difficulty-5)*(difficulty-5)*(difficulty-5);
			do
			{
				operand2 = (rand.nextInt(difficulty*3))+(difficulty-3)*(difficulty-3);
			}
			while(operand1==operand2);

		}
		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]-operand1;
				explanation += "-" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]-operand2;
				explanation += "-" + operand2 + ",";
			}
		}
	}
	/**
	 * Adds operand1 on odd steps and subtracts operand2 on even ones: at difficulty 4, start 52
	 * with operands 4 and 2 gives 52,56,54,58,56,60.
	 */
	public void duplexAS() 
	{
		if(difficulty == 4)
			pattern[0] = (rand.nextInt(10))+50;
		else if(difficulty == 5)
			pattern[0] = (rand.nextInt(20))+110;
		else if(difficulty == 6)
			pattern[0] = (rand.nextInt(20))-10;
		else if(difficulty == 7)
			pattern[0] = (rand.nextInt(50))-33;
		else if(difficulty == 8)
			pattern[0] = (rand.nextInt(50))-33;
		else if(difficulty == 9)
			pattern[0] = (rand.nextInt(80))-330;
		else
			pattern[0] = (rand.nextInt(100))-333;
		if(difficulty<7)
		{
			operand1 = (rand.nextInt(difficulty*2))+difficulty-3;
			do
			{
				operand2 = (rand.nextInt(difficulty))+(difficulty-3)*(difficulty-3); 
			}
			while(operand1==operand2);
		}
		else
		{
			operand1 = (rand.nextInt(difficulty*2))+(difficulty-5)*(difficulty-5)*(difficulty-5);
			do
			{
				operand2 = (rand.nextInt(difficulty*3))+(difficulty-3)*(difficulty-3);
			}
			while(operand1==operand2);
		}
		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]+operand1;
				explanation += "+" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]-operand2;
				explanation += "-" + operand2 + ",";
			}
		}
	}
	/**
	 * Subtracts operand1 on odd steps and adds operand2 on even ones: start 52 with operands 6 and
	 * 2 gives 52,46,48,42,44,38.
	 */
	public void duplexSA() 
	{
		if(difficulty == 4)
			pattern[0] = (rand.nextInt(10))+50;
		else if(difficulty == 5)
			pattern[0] = (rand.nextInt(20))+110;
		else if(difficulty == 6)
			pattern[0] = (rand.nextInt(20))-10;
		else if(difficulty == 7)
			pattern[0] = (rand.nextInt(50))-23;
		else if(difficulty == 8)
			pattern[0] = (rand.nextInt(50))-23;
		else if(difficulty == 9)
			pattern[0] = (rand.nextInt(80))-130;
		else
			pattern[0] = (rand.nextInt(100))-333;
		if(difficulty<7)
		{
			operand1 = (rand.nextInt(difficulty*2))+difficulty-3;
			do
			{
				operand2 = (rand.nextInt(difficulty))+(difficulty-3)*(difficulty-3);
			}
			while(operand1==operand2);
		}
		else
		{
			operand1 = (rand.nextInt(difficulty*2))+(difficulty-5)*(difficulty-5)*(difficulty-5);
			do
			{
				operand2 = (rand.nextInt(difficulty*3))+(difficulty-3)*(difficulty-3);
			}
			while(operand1==operand2);
		}
		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]-operand1;
				explanation += "-" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]+operand2;
				explanation += "+" + operand2 + ",";
			}
		}
	}
	/**
	 * Example at difficulty 7 with mspecial 2: start 6 and operand2 6 give 6,3,18,9,54,27. Here
	 * operand2 is at least twice mspecial, so the redraw never repeats.
	 */
	public void duplexDM() 
	{
		//pattern[0] and operand2 are multiples of mspecial, so every division by operand1 is exact.
		int mspecial = (rand.nextInt(2)) + difficulty - 5;
		pattern[0] = ((rand.nextInt(difficulty+2)) + difficulty-6)*mspecial;
		operand1 = mspecial;
		do
		{
			operand2 = ((rand.nextInt(3)) + difficulty-5)*mspecial;	
		}
		while (operand1 == operand2);

		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]/operand1;
				explanation += "/" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]*operand2;
				explanation += "x" + operand2 + ",";
			}
		}
			
	}
	/**
	 * Multiplies then adds: at difficulty 7, start 3 with ×2 and +3 gives 3,6,9,18,21,42.
	 */
	public void duplexMA() 
	{
		pattern[0] = (rand.nextInt(difficulty)) + 1;	//for simplicity, numbers positive
		operand1 = (rand.nextInt(2)) + difficulty-5;
		do
		{
			operand2 = (rand.nextInt(4)) + difficulty-5;	
		}
		while (operand1 == operand2);

		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]*operand1;
				explanation += "x" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]+operand2;
				explanation += "+" + operand2 + ",";
			}
		}
	}
	/**
	 * Multiplies then subtracts: start 4 with ×3 and −5 gives 4,12,7,21,16,48. A positive start
	 * can still turn negative, e.g. 1 with ×2 and −10 gives 1,2,-8,-16,-26,-52.
	 */
	public void duplexMS() 
	{
		pattern[0] = (rand.nextInt(difficulty)) + 1;	//for simplicity, numbers positive
		operand1 = (rand.nextInt(2)) + difficulty-5;
		do
		{
			operand2 = (rand.nextInt(10)) + difficulty-6;	
		}
		while (operand1 == operand2);

		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]*operand1;
				explanation += "x" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]-operand2;
				explanation += "-" + operand2 + ",";
			}
		}
	}
	/**
	 * Adds then multiplies: at difficulty 7 the start is −1 to 6, so −1 with +2 and ×3 gives
	 * -1,1,3,5,15,17.
	 */
	public void duplexAM() 
	{
		pattern[0] = (rand.nextInt(8)) + difficulty-8;
		operand1 = (rand.nextInt(4)) + difficulty-6;
		do
		{
			operand2 = (rand.nextInt(2)) + difficulty-5;	
		}
		while (operand1 == operand2);

		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]+operand1;
				explanation += "+" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]*operand2;
				explanation += "x" + operand2 + ",";
			}
		}
	}
	/**
	 * Subtracts then multiplies, often going negative: start 5 with −7 and ×2 gives
	 * 5,-2,-4,-11,-22,-29.
	 */
	public void duplexSM() 
	{
		pattern[0] = (rand.nextInt(difficulty)) + difficulty-5;
		operand1 = (rand.nextInt(10)) + difficulty-6;
		do
		{
			operand2 = (rand.nextInt(2)) + difficulty-5;	
		}
		while (operand1 == operand2);

		for(int g=1;g<6;g++)
		{
			if(g%2 == 1)
			{
				pattern[g] = pattern[g-1]-operand1;
				explanation += "-" + operand1 + ",";
			}
			else
			{
				pattern[g] = pattern[g-1]*operand2;
				explanation += "x" + operand2 + ",";
			}
		}
	}
	/**
	 * Fibonacci-style run from two seeds in difficulty to 2·difficulty−1; it leaves operand1,
	 * operand2 and explanation untouched.
	 */
	public void fib() 
	{
		pattern[0]=(rand.nextInt(difficulty))+difficulty;
		pattern[1]=(rand.nextInt(difficulty))+difficulty;
		for(int g=2;g<6;g++)
			pattern[g] = pattern[g-1]+pattern[g-2];
	}
	/**
	 * guess is an index into options (0–7); the check compares the value there, and an index
	 * outside that range throws ArrayIndexOutOfBoundsException.
	 */
	public boolean isWinner(int guess) 
	{
		if(finalAnswer == options[guess])
			return true;
		else
			return false;
	}
}
