/*
 * Base for every screen: keeps the Manager used to switch screens and declares the touch,
 * per-frame update, draw, lifecycle and back-key hooks.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class State {

        protected Manager manager;
        
        public State(Manager m) {
                manager = m;
        }
        
        public abstract void handler();
        public abstract void update(float dt);
        public abstract void render(SpriteBatch sb);
        public abstract void pause();
        public abstract void resume();
        public abstract void catchBackKey();

}
