/*
 * Draws the main menu and routes touches to its buttons: play pushes the level-select screen,
 * share, rate, leaderboard and achievements go through the platform connector when there is one,
 * settings opens a dialog and help shows a full-screen tutorial image. While the dialog is
 * visible, touches go to it and the menu behind is drawn at half opacity; while the tutorial is
 * up, touches are ignored. Back closes the dialog first, then the tutorial, and only then exits
 * the app.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.Connector;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Audio;
import nortalia.onet.cake.model.Button;
import nortalia.onet.cake.view.Setting;

public class Menu extends State{
    /**
     * Taken from the manager; may be null, and the share, rate, leaderboard and achievement
     * buttons then do nothing.
     */
    private Connector connector;
    //#############################OBJECT##############################
	private TextureAtlas menu, play;
    private TextureRegion background, linkup;
    private Texture tutor;
    //##################BUTTON############################
	private Button btplay, btshare, btrate, btsetting, btleader, btachieve, bthelp;
    private Setting setting;
	//#############################BUILD####################################
	public Menu(Manager mng) {
		super(mng);
        connector = mng.getConnector();
		//load atlas
        menu = Asset.manager.get(Config.MENU, TextureAtlas.class);
        play = Asset.manager.get(Config.PLAY, TextureAtlas.class);
		//setup texture
		background = new TextureRegion(menu.findRegion("background"));
        linkup = new TextureRegion(menu.findRegion("linkup"));
        //create the tutorial
        tutor = new Texture(Gdx.files.internal(Config.TUTOR));
        tutor.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		//create button
		btplay = new Button(544 + Config.Woff(), 154 + Config.Hoff(), 192, 192,
                            new TextureRegion(menu.findRegion("btplay")),
                            new TextureRegion(menu.findRegion("btplay")));
		btshare = new Button(376 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                             new TextureRegion(menu.findRegion("btshare")),
                             new TextureRegion(menu.findRegion("btshare")));
		btrate = new Button(520 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                            new TextureRegion(menu.findRegion("btrate")),
                            new TextureRegion(menu.findRegion("btrate")));
		btsetting = new Button(664 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                               new TextureRegion(menu.findRegion("btsetting")),
                               new TextureRegion(menu.findRegion("btsetting")));
        btleader = new Button(232 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                              new TextureRegion(menu.findRegion("btleader")),
                              new TextureRegion(menu.findRegion("btleader")));
        btachieve = new Button(808 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                               new TextureRegion(menu.findRegion("btachieve")),
                               new TextureRegion(menu.findRegion("btachieve")));
        bthelp = new Button(952 + Config.Woff(), 36 + Config.Hoff(), 96, 96,
                            new TextureRegion(play.findRegion("bthint")),
                            new TextureRegion(play.findRegion("bthint")));
        //create setting
        setting = new Setting(320 + Config.Woff(), 200 + Config.Hoff(), 640, 495);
        //play background music
        if (Audio.hasMusic()) {
            Audio.playMusic(true);
        }
        // 0 means no tutorial and 1 means it covers the screen; no other value is set.
        tutorshown = 0;
	}

	@Override
	public void handler() {
		// The tutorial covers the buttons, so it takes the touches until back closes it.
		if (Gdx.input.justTouched() && tutorshown == 0) {
			float x = Gdx.input.getX();
			float y = Gdx.graphics.getHeight() - Gdx.input.getY();
			//handle setting instead main
			if (setting.isVisible()) setting.handler();
			else if (btplay.contain(x, y)) manager.add(new Maps(manager));
            else if (btshare.contain(x, y) && connector != null) connector.sharing(Config.SHARE);
            else if (btrate.contain(x, y) && connector != null) connector.rating();
            else if (btsetting.contain(x, y)) setting.setVisible(true);
            else if (btleader.contain(x, y) && connector != null) connector.showScore();
            else if (btachieve.contain(x, y) && connector != null) connector.showAchievement();
            else if (bthelp.contain(x, y)) tutorshown = 1;
		}
	}

    private int tutorshown;
	@Override
	public void update(float dt) {};

	@Override
	public void render(SpriteBatch sb) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sb.begin();
        if (setting.isVisible()) {
            // Half alpha dims everything drawn until the color is reset, so the menu shows faded
            // behind the dialog.
            sb.setColor(1, 1, 1, 0.5f);
            sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            sb.draw(linkup, Config.Ratio() * (Config.Woff() + 380), Config.Ratio() * (Config.Hoff() + 380),
                    Config.Ratio() * 520, Config.Ratio() * 420);
            btplay.render(sb);
            btshare.render(sb);
			btrate.render(sb);
            btsetting.render(sb);
			btleader.render(sb);
            btachieve.render(sb);
            bthelp.render(sb);
            // Opaque again before the dialog so it is not dimmed too; the batch keeps this color
            // for later frames.
            sb.setColor(1, 1, 1, 1);
            setting.render(sb);
        } else {
            sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            sb.draw(linkup, Config.Ratio() * (Config.Woff() + 380), Config.Ratio() * (Config.Hoff() + 380),
                    Config.Ratio() * 520, Config.Ratio() * 420);
            btplay.render(sb);
            btshare.render(sb);
			btrate.render(sb);
            btsetting.render(sb);
			btleader.render(sb);
            btachieve.render(sb);
            bthelp.render(sb);
            if (tutorshown == 1) {
                // Drawn last so it covers the whole menu.
                sb.draw(tutor, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            } else tutorshown = 0;
        }
		sb.end();
	}

	@Override
	public void pause() {}
	@Override
	public void resume() {}

	@Override
	public void catchBackKey() {
        if (setting.isVisible()) setting.setVisible(false);
        else if (tutorshown == 1) tutorshown = 0;
		else Gdx.app.exit();
	}
}
