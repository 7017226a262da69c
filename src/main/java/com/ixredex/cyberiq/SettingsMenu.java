/*
 * Runs the settings screen, where the integer pageNumber picks which view both update and present
 * handle. Page 0 lists the identity, erase, instructions and back buttons and shows the stored
 * name and age. Pages 2 and 3 are a two-step confirmation before wiping saved progress, and page 4
 * switches instructions on or off. update moves between pages on finger lifts, present draws
 * whichever page is current, and pause writes the Settings values through the game's file IO.
 */
package com.ixredex.cyberiq;

import android.graphics.Color;

import com.ixredex.cyberiq.typer.VersesTyper0;
import com.ixredex.framework.Game;
import com.ixredex.framework.Graphics;
import com.ixredex.framework.Input;
import com.ixredex.framework.Screen;

import java.util.List;

public class SettingsMenu extends Screen {
    public enum State {
        Default, Name, Age, Erase, Guide
    }
    int pageNumber = 0;
    State state;
    Graphics graphics;
    Button back;
    Button identity;
    Button erase;
    Button guide;
    Button eraseQuestion;
    Button yes;
    Button no;
    Button instructionsQuestion;
    Button on;
    Button off;
    Button areYouSure;

    public SettingsMenu(Game game) {
        super(game);
        graphics = game.getGraphics();
        back = new Button(graphics, 2);
        identity = new Button(graphics, 5, 10, 310, 60, 5, "Change Name and Age", 1, 24, 160, 52, Color.GRAY, Color.DKGRAY, Color.WHITE, Color.TRANSPARENT);
        erase = new Button(graphics, 0, 80, 156, 60, 5, "Erase Memory", 1, 20, 78, 120, Color.GRAY, Color.DKGRAY, Color.WHITE, Color.TRANSPARENT);
        guide = new Button(graphics, 160, 80, 156, 60, 5, "Instructions", 1, 20, 238, 120, Color.GRAY, Color.DKGRAY, Color.WHITE, Color.TRANSPARENT);
        // A transparent background on the instructions button marks instructions as off. update
        // and the wipe path keep this colour in step with Settings.instructionsOn.
        if (!Settings.instructionsOn) {
            guide.backgroundColor = Color.TRANSPARENT;
        }
        eraseQuestion = new Button(graphics, 30, 180, 260, 70, 5, "Erase Memory?", 1, 28, 160, 230, Color.BLACK, Color.DKGRAY, Color.WHITE, Color.WHITE);
        yes = new Button(graphics, 30, 260, 120, 70, 5, "YES", 1, 40, 90, 313, Color.BLACK, Color.DKGRAY, Color.WHITE, 5);
        no = new Button(graphics, 170, 260, 120, 70, 5, "NO", 1, 40, 230, 313, Color.BLACK, Color.DKGRAY, Color.WHITE, 5);
        instructionsQuestion = new Button(graphics, 30, 180, 260, 70, 5, "Instructions ON/OFF", 1, 25, 160, 230, Color.BLACK, Color.DKGRAY, Color.WHITE, Color.WHITE);
        on = new Button(graphics, 30, 260, 120, 70, 5, "ON", 1, 40, 90, 313, Color.BLACK, Color.DKGRAY, Color.WHITE, 5);
        off = new Button(graphics, 170, 260, 120, 70, 5, "OFF", 1, 40, 230, 313, Color.BLACK, Color.DKGRAY, Color.WHITE, 5);
        areYouSure = new Button(graphics, 30, 180, 260, 70, 5, "Are you sure?", 1, 28, 160, 230, Color.RED, Color.DKGRAY, Color.WHITE, Color.WHITE);

    }

    /**
     * Only finger lifts are acted on; the others are skipped. Each branch that changes
     * screen or page returns at once, so the rest of that frame's events are dropped rather than
     * read against the new page.
     */
    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type != Input.TouchEvent.TOUCH_UP) continue;

            if (pageNumber == 0) {
                if (identity.click(event.x, event.y)) {
                    game.setScreen(new VersesTyper0(game, false));
                    return;
                } else if (erase.click(event.x, event.y)) {
                    // Darkens the current frame once as the dialog opens. The dialog pages in
                    // present draw only a gray panel and their buttons, not a full background, so
                    // this dim layer stays visible behind them.
                    graphics.drawBackground(true, Color.argb(150, 0, 0, 0));
                    pageNumber = 2;
                    return;
                } else if (guide.click(event.x, event.y)) {
                    graphics.drawBackground(true, Color.argb(150, 0, 0, 0));
                    pageNumber = 4;
                    return;
                } else if (back.click(event.x, event.y)) {
                    game.setScreen(new MainMenu(game));
                    return;
                }
            }

            // First confirmation. YES only advances to the second question; nothing is erased yet.
            if (pageNumber == 2) {
                if (yes.click(event.x, event.y)) {
                    pageNumber = 3;
                    return;
                } else {
                    // A tap outside both buttons plays the phase sound, while NO closes quietly.
                    // Either way this path falls back to page 0 without returning, so any later
                    // lifts in the same frame are checked against the main page buttons.
                    if (!(no.click(event.x, event.y))) {
                        Assets.phase.play(0.4f);
                    }
                    pageNumber = 0;
                }
            }

            // Second confirmation. The yes and no buttons are the same objects as on page 2; only
            // the header button differs.
            if (pageNumber == 3) {
                if (yes.click(event.x, event.y)) {
                    Assets.explosion1.play(1);
                    // The wipe turns instructions back on, so the button colour is reset to match.
                    guide.backgroundColor = Color.GRAY;
                    erase();
                    pageNumber = 0;
                    return;
                } else {
                    if (!(no.click(event.x, event.y))) {
                        Assets.phase.play(0.4f);
                    }
                    pageNumber = 0;
                }
            }

            // Any lift that misses both ON and OFF plays the phase sound and closes the dialog
            // without changing the setting.
            if (pageNumber == 4) {
                if (on.click(event.x, event.y)) {
                    Settings.instructionsOn = true;
                    guide.backgroundColor = Color.GRAY;
                    pageNumber = 0;
                    return;
                } else if (off.click(event.x, event.y)) {
                    Settings.instructionsOn = false;
                    guide.backgroundColor = Color.TRANSPARENT;
                    pageNumber = 0;
                    return;
                } else {
                    Assets.phase.play(0.4f);
                    pageNumber = 0;
                }
            }

        }
    }

    @Override
    public void present(float deltaTime) {
        if(pageNumber == 0){
            graphics.drawBackground(true, Color.BLACK);
            identity.draw();
            erase.draw();
            guide.draw();
            back.draw();

            // An age of 0 is treated as no identity entered yet, which is also the state erase
            // leaves behind. In that case "???" is shown instead of the stored name and age.
            if (Settings.age == 0){
                graphics.drawText("Name:  ", 18, 220, 0, 1, 24, Color.WHITE);
                graphics.drawText("???", 96, 220, 0, 1, 18, Color.WHITE);
                graphics.drawText("Age:  ", 18, 250, 0, 1, 24, Color.WHITE);
                graphics.drawText("???", 82, 250, 0, 1, 18, Color.WHITE);
            }
            else {
                graphics.drawText("Name:  ", 18, 220, 0, 1, 24, Color.WHITE);
                graphics.drawText(Settings.name, 96, 220, 0, 1, 18, Color.WHITE);
                graphics.drawText("Age:  ", 18, 250, 0, 1, 24, Color.WHITE);
                graphics.drawText(Integer.toString(Settings.age), 82, 250, 0, 1, 18, Color.WHITE);
            }
        }
        // Pages 2, 3 and 4 each draw the same gray panel first, so their buttons sit on it rather
        // than on the dimmed frame.
        if (pageNumber == 2) {
            graphics.fillRect(15, 170, 290, 170, Color.GRAY);
            eraseQuestion.draw();
            yes.draw();
            no.draw();
        }
        if (pageNumber == 3) {
            graphics.fillRect(15, 170, 290, 170, Color.GRAY);
            areYouSure.draw();
            yes.draw();
            no.draw();
        }
        if (pageNumber == 4) {
            graphics.fillRect(15, 170, 290, 170, Color.GRAY);
            instructionsQuestion.draw();
            on.draw();
            off.draw();
        }
    }

    /**
     * Resets every progress field to its starting value but does not save; the values reach
     * storage only when pause calls Settings.save. The loops clear an 8 by 5 block of
     * freeplayScores and 8 entries of versesScores, so both arrays must have at least those sizes
     * or the indexing throws.
     */
    public void erase() {
        Settings.name = "Human";
        Settings.age = 0;
        Settings.instructionsOn = true;
        Settings.levelReached = 1;
        Settings.typerReached = 0;
        Settings.cyberScore = 0;
        Settings.iqRating = 0;
        Settings.globalRank = 0;
        Settings.survivalScore = 0;
        for (int i = 0; i < 8; i++){
            for (int j = 0; j < 5; j++){
                Settings.freeplayScores[i][j] = 0;
            }
        }
        for (int i = 0; i < 8; i++) {
            Settings.versesScores[i] = 0;
        }
    }

    /**
     * Persists the settings whenever this screen is paused, which is what makes changes from the
     * wipe and the instructions toggle outlast the session.
     */
    @Override
    public void pause() {
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
