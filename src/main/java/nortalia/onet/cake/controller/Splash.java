/*
 * Loading screen. The constructor queues every atlas, font, music and sound that later screens
 * fetch from Asset.manager. render shows a centred logo on a solid colour, and update advances
 * loading by one step per frame. Once everything is loaded, update switches to the menu and frees
 * the logo. Input, pause, resume and the back key do nothing here.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;

public class Splash extends State {

		private Color color;
		private Texture logo;
		
		public Splash(Manager m) {
			super(m);
		
			color = Color.valueOf(Config.BG_SPLASH);
			// The logo is loaded directly, not through Asset.manager, so it can show at once and
			// has to be disposed here.
			logo = new Texture(Gdx.files.internal(Config.LOGO));
			logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				
			Asset.manager.load(Config.MENU, TextureAtlas.class);
			Asset.manager.load(Config.MAPS, TextureAtlas.class);
			Asset.manager.load(Config.PLAY, TextureAtlas.class);
			Asset.manager.load(Config.BARS, TextureAtlas.class);
			Asset.manager.load(Config.SET_A, TextureAtlas.class);
			Asset.manager.load(Config.SET_B, TextureAtlas.class);
			Asset.manager.load(Config.TEXT, BitmapFont.class);
			Asset.manager.load(Config.TITLE, BitmapFont.class);	
			Asset.manager.load(Config.MUSIC, Music.class);
			Asset.manager.load(Config.BONUS, Sound.class);
			Asset.manager.load(Config.CLICK, Sound.class);
			Asset.manager.load(Config.COMPLETE, Sound.class);
			Asset.manager.load(Config.MATCHED, Sound.class);
			Asset.manager.load(Config.GAMEOVER, Sound.class);
			
		}

		public void handler() {
	
		}

		public void update(float dt) {
			// AssetManager.update loads a little per call and returns true only when the whole
			// queue is loaded.
			if (Asset.manager.update()) {
			manager.active(new Menu(manager));
			dispose();
			}
		}	
		
		public void render(SpriteBatch sb) {
			Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			sb.begin();
			// The 512 by 256 logo is scaled by the screen ratio and centred by subtracting half
			// its scaled size.
			sb.draw(logo, Gdx.graphics.getWidth() / 2  -  Config.Ratio() * 256f, 
					Gdx.graphics.getHeight() / 2  - Config.Ratio() * 128f, 
					Config.Ratio() * 512f, Config.Ratio() * 256f);
			sb.end();
		}

		public void pause() {
	
		}
		
		public void resume() {
	
		}
		
		public void catchBackKey() {
	
		}
		
		public void dispose() {
			if (logo != null) {
				logo.dispose();
			}
		}



}
