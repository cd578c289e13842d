/*
 * Runs the level-select screen: 40 pages of level tiles, of which only the page flagged in btnpage
 * is drawn and touched. It builds every tile from the Cookie's unlock values and opens on the page
 * holding the highest unlocked level. Arrows shift the flag one page, a touch on an unlocked tile
 * pushes Play for that level, and update rereads the Cookie so new unlocks appear on return; exit
 * or back pops the screen.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Button;
import nortalia.onet.cake.model.Cookie;
import nortalia.onet.cake.model.Map;

public class Maps extends State {
    //##############################DATA###############################
    private Cookie cookie = new Cookie();
    /**
     * Unlock value per level, index 0 being level 1; tiles read it up to index 40 *
     * Config.LVLPERPAGE - 1, so Config.LEVEL must reach that.
     */
    private int[] values = new int[Config.LEVEL];
    /**
     * i and j are reused as loop counters across methods; each loop resets them before use.
     */
    private int i = 0, j, total;
    /**
     * One flag per page; at most one is true, and that page is the only one drawn, updated and
     * touchable.
     */
    private boolean[] btnpage;
    private Map[][] mappage;
    //#############################OBJECT##############################
	private TextureAtlas maps, menu, play;
    private TextureRegion background, frame;
    private Button btprev, btnext, btnexit;
    //#####################ESTABLISH##################################
	public Maps(Manager mng) {
		super(mng);
        //assign the list-map
        while (i < total) {
            mappage[i] = new Map[Config.LVLPERPAGE];
            i ++;
        }
        //load atlas
        maps = Asset.manager.get(Config.MAPS, TextureAtlas.class);
        menu = Asset.manager.get(Config.MENU, TextureAtlas.class);
        play = Asset.manager.get(Config.PLAY, TextureAtlas.class);
        //setup texture
        background = new TextureRegion(menu.findRegion("background"));
        frame = new TextureRegion(maps.findRegion("frame"));
        //create button
        btprev = new Button(Config.Woff() + 40.0f, Config.Hoff() + 350.0f,
                            130.0f, 130.0f,
                            new TextureRegion(play.findRegion("pageoff")),
                            new TextureRegion(play.findRegion("pageoff")));
        btnext = new Button(Config.Woff() + 1160.0f, Config.Hoff() + 350.0f,
                            130.0f, 130.0f,
                            new TextureRegion(play.findRegion("pageon")),
                            new TextureRegion(play.findRegion("pageon")));
        btnexit = new Button(Config.Woff() + 1120.0f, Config.Hoff() + 630.0f,
                             90.0f, 90.0f,
                             new TextureRegion(play.findRegion("btexit")),
                             new TextureRegion(play.findRegion("btexit")));
        //load the unlock value of every level
        for (i = 0; i < Config.LEVEL; i ++) {
            values[i] = cookie.getUnlock(i + 1);
        }
        total = 40;
        btnpage = new boolean[total];
        mappage = new Map[total][Config.LVLPERPAGE];
        for (i = 0; i < total; i ++) {
            for (j = 0; j < Config.LVLPERPAGE; j ++) {
                // Tiles fill rows left to right, MAP_COLUMN per row, each row MAP_HEIGHT lower;
                // with 4 columns, j = 5 is column 1 of row 1. Level numbers are 1-based: page 2,
                // tile 3 is level LVLPERPAGE * 2 + 4.
                mappage[i][j] = new Map(Config.MAP_WIDTH * (j % Config.MAP_COLUMN) + 160 + Config.Woff(),
                                        Config.HEIGHT - (Config.MAP_HEIGHT * (j / Config.MAP_COLUMN) + 310) + Config.Hoff(),
                                        Config.MAP_WIDTH, Config.MAP_HEIGHT,
                                        values[Config.LVLPERPAGE * i + j],
                                        Config.LVLPERPAGE * i + j + 1);
            }
            btnpage[i] = false;
        }
        //show the page holding the last unlocked level
        for (i = Config.LEVEL - 1; i >= 0; i --) {
            if (!mappage[i / Config.LVLPERPAGE][i % Config.LVLPERPAGE].isLocked()) {
                btnpage[i / Config.LVLPERPAGE] = true;
                break;
            }
        }
    }
	//##################RUN########################
	@Override
	public void handler() {
		if (Gdx.input.justTouched()) {
			float x = Gdx.input.getX();
			// Touch y is measured from the top and drawing y from the bottom, so it is flipped.
			float y = Gdx.graphics.getHeight() - Gdx.input.getY();
			//handle button-next vs button-prev
			if (btnexit.contain(x, y)) {
				catchBackKey();
			} else if (btnext.contain(x, y)) {
				// Moves the flag from the shown page to the next; on the last page nothing matches
				// and the page stays.
				for (i = 0; i < total; i ++) {
                    if (btnpage[i] && i < total - 1) {
                        btnpage[i+1] = true;
                        btnpage[i] = false;
                        return;
                    }
				}
			} else if (btprev.contain(x, y)) {
				// Same in reverse; on page 0 the i > 0 test fails and the page stays.
				for (i = 0; i < total; i ++) {
                    if (btnpage[i] && i > 0) {
                        btnpage[i-1] = true;
                        btnpage[i] = false;
                        return;
                    }
				}
			} else {//handle the on-page
    			for (i = 0; i < total; i ++) {
                    if (btnpage[i]) {
                        for (j = 0; j < Config.LVLPERPAGE; j ++) {
        				    if (mappage[i][j].contain(x, y) && !mappage[i][j].isLocked()) {
    	       			        // Play goes on top of this screen, which resumes when Play is
    	       			        // popped.
    	       			        manager.add(new Play(manager, Config.LVLPERPAGE * i + j + 1));
    			            }
                        }
                    }
    			}
			}
		}
	}

	@Override
	public void update(float dt) {
        // A fresh Cookie on every update rereads saved unlocks, so levels won in Play show as open
        // when back here; only the shown page's tiles get the new values.
        cookie = new Cookie();
        for (i = 0; i < Config.LEVEL; i ++) {
            values[i] = cookie.getUnlock(i + 1);
        }
        for (i = 0; i < total; i ++) {
            if (btnpage[i]) {
                for (int j = 0; j < Config.LVLPERPAGE; j ++) {
                    mappage[i][j].setValue(values[Config.LVLPERPAGE * i + j]);
                }
            }
        }
	}

	@Override
	public void render(SpriteBatch sb) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sb.begin();
        sb.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        sb.draw(frame,
                Config.Ratio() * (72.0f + Config.Woff()) , Config.Ratio() * (82.0f + Config.Hoff()),
                Config.Ratio() * 1180.0f , Config.Ratio() * 720.0f);
		for (int i = 0; i < total; i ++) {
            if (btnpage[i]) {
                for (int j = 0; j < Config.LVLPERPAGE; j ++) {
                    mappage[i][j].render(sb);
                }
            }
        }
        btnexit.render(sb);
        btprev.render(sb);
        btnext.render(sb);
		sb.end();
	}

    @Override
    public void pause() {}
    @Override
    public void resume() {}
    
    @Override
    public void catchBackKey () {
        // Pops this screen and, through Manager, hides banner ads.
        manager.remove();
    }
}
