/*
 * Holds the game screens on a stack and sends update, render, touch handling, pause and resume
 * only to the top one. It also turns the back, Esc or F1 key into one catchBackKey call per press.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import nortalia.onet.cake.Connector;

import java.util.Stack;

public class Manager {
    //############################DECLARE#############################
	private Stack<State> states;
    private Connector connector;
    private boolean previous;
    //##############################LOAD##############################
	public Manager(Connector conn) {
        connector = conn;
		states = new Stack<State>();
	}

	public void add(State st) {
		states.push(st);
	}

	public void remove() {
		states.pop();
            // Popping a screen also hides banner ads; this step is skipped when no connector was
            // given.
            if (connector != null) {
                connector.hideBannerAds();
            }
	}

	public void active(State st) {
		// Replaces the top screen; the one beneath stays as it was.
		states.pop();
		states.push(st);
	}
    //##############################RUN################################
	public void update(float dt) {
		states.peek().update(dt);
        // react only on the press edge of the back key (Esc or F1 on desktop)
        boolean pressed = (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.F1)
                || Gdx.input.isKeyPressed(Keys.ESCAPE));
        if (pressed && !previous) {
            states.peek().catchBackKey();
        }
        previous = pressed;
	}

	public void render(SpriteBatch sb) {
		states.peek().render(sb);
	}
	public void handler() {
		states.peek().handler();
	}

	public void pause() {
		states.peek().pause();
	}
    public void resume() {
		states.peek().resume();
	}

    public Connector getConnector() {
        return this.connector;
    }
}
