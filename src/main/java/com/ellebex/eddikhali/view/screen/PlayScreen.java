/*
 * Runs one round of the box game. The constructor reads the map's time value, builds sprites and
 * joints, creates the value, box and HUD scenes and stores the world's pulley, rope and revolute
 * joints in sprite.joints. Dragging uses shared state: touchDown sets point, the QueryCallback
 * fills hitBody and selectedBox, and a MouseJoint from ground to that body follows touchDragged
 * until touchUp destroys it. Unless paused, each frame steps scenes, physics and sprites. It then
 * draws background, map, sprites, debug shapes, scenes and the stage, in that order.
 */
package com.ellebex.eddikhali.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.PulleyJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.ellebex.core.Game;
import com.ellebex.core.animation.transitions.type.AnimTransition;
import com.ellebex.core.animation.transitions.type.ColorTransition;
import com.ellebex.core.animation.transitions.type.SlideTransition;
import com.ellebex.core.sprite.SpriteObject;
import com.ellebex.core.utils.Global;
import com.ellebex.core.utils.PropGetter;
import com.ellebex.core.view.scenes.Scene;
import com.ellebex.core.view.screens.Play;
import com.ellebex.eddikhali.game.ExtendBackGround;
import com.ellebex.eddikhali.game.mode.GameType;
import com.ellebex.eddikhali.game.utils.Final;
import com.ellebex.eddikhali.sprite.Blaque;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.sprite.Ground;
import com.ellebex.eddikhali.sprite.Open;
import com.ellebex.eddikhali.sprite.Phone;
import com.ellebex.eddikhali.sprite.SpriteBody;
import com.ellebex.eddikhali.sprite.SpriteUtil;
import com.ellebex.eddikhali.sprite.Table;
import com.ellebex.eddikhali.view.scene.BoxsScene;
import com.ellebex.eddikhali.view.scene.HudMenu;
import com.ellebex.eddikhali.view.scene.ValuesScene;
import com.ellebex.eddikhali.view.window.WinLose;
import com.ellebex.eddikhali.view.window.WinWon;
import com.ellebex.eddikhali.world.GameWorld;
import com.ellebex.eddikhali.world.WorldListener;

public class PlayScreen extends Play {
	
	private final float step = 1/60f;
	
	public int countId = 1;
	
	public int boxLeft, TIME;
	
	private PropGetter props;
		
	public GameWorld gameWorld;	
	
	public HudMenu hud;
	public BoxsScene boxsScene;
	public ValuesScene valuesScene;
	
	public GameType gameType;
	
	public boolean isStart,  isPlaying, isReady;
	
	public boolean left, right, up;
	
	private ExtendBackGround backGround;	
	
	public Body ground, hitBody = null;
	
	MouseJoint mouseJoint;
	
	public AnimTransition nextAnim;
	
	public SpriteUtil sprite;
	

	
	
	public PlayScreen(final Game game, GameType type) {
		super(game, type);
		
		this.gameType = type;
		gameWorld = new GameWorld();		
		
		props = new PropGetter(map.getProperties());
		// Reads the map property "time" and falls back to 10 when the map does not set it.
		TIME = props.getI("time", 10);
		
		// Starts at 24, the number of boxes BoxsScene creates.
		boxLeft = 24;

		sc.intiUiMap();
		sprite = new SpriteUtil(this);
		
		worldCreator.createAllSprite();	
		worldCreator.createAllJoint();
		
		
		// BoxsScene's click listeners read screen.valuesScene, which is assigned here before them.
		valuesScene = new ValuesScene(this);
		boxsScene = new BoxsScene(this);
		hud = new HudMenu(this);		

		handleInputs();
		
		nextAnim = new SlideTransition(SlideTransition.Direction.LEFT, SlideTransition.Slide.TOW, Interpolation.pow3, 0.8f, null);

		setB2dr(false);
		
		// This runs after createAllJoint and before any mouse joint exists, so only the map's
		// joints of the three listed types end up in sprite.joints.
		Array<Joint> js = new Array<Joint>();
		world.getJoints(js);
		for (Joint j : js) {
			if(isJointAdd(j))
				sprite.joints.add(j);
		}
		
		// Half the time the track is "music" followed by a number from 1 to 8, otherwise plain
		// "music".
		game.dj.setMainMusicName(!MathUtils.randomBoolean() ? "music"+MathUtils.random(1, 8) : "music");
		
		backGround = new ExtendBackGround(game.batch, new Texture( "ui/texture/bg001.png"));
		
		dispose = false;

	}
	
	private boolean isJointAdd(Joint j){
		return j instanceof PulleyJoint || j instanceof RopeJoint || j instanceof RevoluteJoint;
	}

	@Override
	public Class<? extends SpriteObject> layerToSprite(String layer) {
		switch (layer) {
		case "box": return Box.class;
		case "open": return Open.class;
		
		case "ground": return Ground.class;
		case "bigbox": return Blaque.class;
		case "phone": return Phone.class;
		case "table": return Table.class;
		
		default:
			Gdx.app.error(layer, "sprite not definded");
			return null;
		}
	}
	
	@Override
	public void handleInputs() {		
		super.handleInputs();
		
		stage.addListener(new InputListener() {
			
			// Reused on every drag so no new vector is made each time.
			Vector2 target = new Vector2();
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// Returning false while paused means the stage does not route this touch's later
				// events to this listener.
				if(isPaused)
					return false;
				
				// Drops a joint left from an earlier touch before a new grab is looked up, so two
				// mouse joints never exist at once.
				if(hitBody != null && mouseJoint != null){
					world.destroyJoint(mouseJoint);
					mouseJoint = null;
					selectedBox.onDiselect();
				}
				hitBody = null;
				selectedBox = null;
				
				point.set(x, y, 0);
				Global.log("stage point: " + point.toString());
				
				// Queries a 0.2 by 0.2 square around the touch; the callback then keeps only
				// fixtures that really contain the point.
				world.QueryAABB(callback, point.x-0.1f, point.y-0.1f, point.x+0.1f, point.y+0.1f);
				
				if(hitBody != null){
					
					MouseJointDef jd = new MouseJointDef();
					jd.bodyA = ground;
					jd.bodyB = hitBody;
					jd.collideConnected = true;
					jd.target.set(point.x, point.y);
					// maxForce grows with mass, so every box gets the same pull per unit mass: a
					// body of mass 0.5 gets a maxForce of 10000.
					jd.maxForce = hitBody.getMass() * 20000;
					mouseJoint = (MouseJoint) world.createJoint(jd);
					hitBody.setAwake(true);
					selectedBox.onSelect();
					
					// Returning true makes the stage send this pointer's touchUp and touchDragged
					// events to this listener.
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(isPaused)
					return;
				
				if(hitBody != null){
					// The joint may already be gone, so only the body is required before the
					// selection is cleared.
					if(mouseJoint != null)
						world.destroyJoint(mouseJoint);
					mouseJoint = null;
					
					selectedBox.onDiselect();
					selectedBox = null;
					hitBody = null;
				}
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
				if(isPaused)
					return;
				
				// point is the same field the QueryCallback reads; the target is shifted by a
				// fixed offset on both axes before it is applied.
				if(hitBody != null && mouseJoint != null){
					
					point.set(x, y, 0);
					point.add(0.26666668f, 0.26666668f, 0);
					mouseJoint.setTarget(target.set(point.x, point.y));
				}
				super.touchDragged(event, x, y, pointer);
			}			
		});
	}
	
	@Override
	public void updatefixtureListener(){		
		worldCreator.setWorldContactListener(new WorldListener());			
		// The listener only logs touched fixtures and always returns false.
		worldCreator.touchFixture.setFixtureListener((contactBits, fixtureA) -> {
			Gdx.app.log("Fixture touched"+contactBits, String.valueOf(fixtureA));
			switch (contactBits) {										
				case Final.BOX_BIT:
					Gdx.app.log("on touche men", "");
					break;
			}
			return false;
		});	
	
	}
	
	
	@Override
	public AnimTransition getTransition(){

		return new ColorTransition(Color.BLACK, Interpolation.sineOut, 0.8f, null);
	}

	@Override
	public void show() {
		super.show();
		
		// Assumes the parent's show has installed an InputMultiplexer, or the cast throws
		// ClassCastException. The stage goes in at index 1, right after the first processor.
		InputMultiplexer mux = (InputMultiplexer) Gdx.input.getInputProcessor();
		mux.addProcessor(1, stage);
		Gdx.input.setInputProcessor(mux);
		
		gameType.onGameOn(this);
		game.dj.playMusic();

		// The help flag is written and flushed only the first time level 1 is shown.
		if(!game.pref.ps.getBoolean("isHelpe") && level == 1){
			game.pref.ps.putBoolean("isHelpe", true);
			game.pref.ps.flush();
		}
		// Bodies are activated only when showing an unpaused game.
		if(!isPaused){
			for (SpriteBody b : sprite.objects) {
				b.activateBody();
			}

		}
		sc.game.android.showBannerAd(true);
		
	}
	
	
	private Box selectedBox;
	/**
	 * Reads point, which touchDown sets before it runs the query.
	 */
	QueryCallback callback = new QueryCallback() {
		
		@Override
		public boolean reportFixture(Fixture fixture) {
			// Fixtures that do not contain the point return true so the query goes on. A non-box
			// fixture that contains the point still ends the query, so a box under it cannot be
			// grabbed.
			if(fixture.testPoint(point.x, point.y)){
				// Only fixtures in the box category can be grabbed; returning false at the
				// first fixture containing the point stops the query.
				if(fixture.getFilterData().categoryBits == Final.BOX_BIT){
					hitBody = fixture.getBody();
					// Box fixtures must carry their Box as user data, or this cast throws
					// ClassCastException.
					selectedBox = (Box) fixture.getUserData();
				}
				return false;
			}else
				return true;
		}
	};
	
	/**
	 * The win fires once boxLeft is 1 or less, with one box still standing; nothing is checked
	 * while paused.
	 */
	public void checkGame(){
		if(isPaused)
			return;
		
		if(boxLeft <= 1){
			gameWin();
		}
	}
	
	@Override
	public void gameOver() {
		game.dj.playSound("lose");
		
		new WinLose(this);
		
	}

	@Override
	public void gameWin() {
		game.dj.playSound("win");	
		
		new WinWon(this);
	}

	@Override
	public void intiMusic() {}
	
		private float accumulator = 0;

	@Override
	public void update(float dt) {

		for (Scene scene : scenes) {
			scene.update(dt);

		}
		sc.update(dt);
		// Steps physics with the frame's own dt, using 8 velocity and 3 position iterations.
		world.step(dt, 8, 3);
		spriteManager.update(dt);
	}

	@Override
	public void render(float dt) {
		// While paused only sc is updated, so physics, scenes and sprites stay frozen.
		if (!isPaused)
			update(dt);
		else
			sc.update(dt);

		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		backGround.draw(dt);
		sc.drawRender();

		// The batch must use the camera's matrix so sprites line up with the map and the physics
		// bodies.
		game.batch.setProjectionMatrix(cam.combined);
		game.batch.begin();
		spriteManager.draw(game.batch);
		game.batch.end();

		// Debug shapes are drawn after the sprites so they appear on top.
		if (b2dr != null)
			b2dr.render(world, cam.combined);

		for (Scene scene : scenes) {
			scene.draw(dt);

		}
		
		
		// The stage is drawn last and sits above everything else.
		sc.drawStage();
		
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		
		backGround.resize(width, height);
	}

	@Override
	public void hide() {
		super.hide();

	}

	@Override
	public void dispose() {
		super.dispose();
		
		gameType.onGameOver(this);
		
		// Releases the background built in the constructor, after the game type has been told the
		// game is over.
		backGround.dispose();

	}

}
