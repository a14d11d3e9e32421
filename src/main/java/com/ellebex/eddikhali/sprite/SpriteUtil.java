/*
 * SpriteUtil holds per-screen sprite state shared by the sprite classes: lists of objects, joints,
 * blaques and boxs. It also keeps two particle pools that Box and Blaque borrow from when opened
 * and return to on destroy. The constructor also resets the static random id lists on Box.
 * drawBoxs and updateBoxs walk boxs, and drawLines renders each joint as thick segments with a
 * ShapeRenderer.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.joints.PulleyJoint;
import com.badlogic.gdx.utils.Array;
import com.ellebex.core.utils.maths.RandomFromList;
import com.ellebex.eddikhali.game.utils.Final;
import com.ellebex.eddikhali.view.screen.PlayScreen;

import java.util.ArrayList;

public class SpriteUtil {

	public ArrayList<SpriteBody> objects;
	public ArrayList<Joint> joints;
	public ArrayList<Blaque> blaques;
	public Array<Box> boxs;
	public ParticleEffectPool effectPoolBox;
	public ParticleEffectPool effectPoolBlaque;
	public PlayScreen screen;

	private static final float lineWidth = 0.13333334f;
	private static final Color colorLine = new Color(0xb3a775ff);
	private static final Color colorWood = new Color(0x875623ff);

	public SpriteUtil(PlayScreen screen) {
		objects = new ArrayList<SpriteBody>();
		joints = new ArrayList<Joint>();
		boxs = new Array<Box>();
		blaques = new ArrayList<Blaque>();
		this.screen = screen;
		
		ParticleEffect particleBlaque = new ParticleEffect();
		particleBlaque.load(Gdx.files.internal("ui/particle/horiz"), Gdx.files.internal("ui/particle/"));
		particleBlaque.allowCompletion();
		particleBlaque.setDuration(2);
		// Scaled by 1/PPM so the effect fits world units; the box effect uses 1/50.
		particleBlaque.scaleEffect(1f / Final.PPM);
		// The pool starts empty and keeps at most 4 freed effects; obtain makes a new copy of the
		// template when none is free.
		effectPoolBlaque = new ParticleEffectPool(particleBlaque, 0, 4);

		ParticleEffect particleBox = new ParticleEffect();
		particleBox.load(Gdx.files.internal("ui/particle/explosionRed.p"), Gdx.files.internal("ui/particle/"));
		particleBox.allowCompletion();
		particleBox.setDuration(1);
		particleBox.scaleEffect(1f / 50);
		// At most 2 freed box effects are kept for reuse.
		effectPoolBox = new ParticleEffectPool(particleBox, 0, 2);
		
		// These lists are static and recreated here, so each new SpriteUtil resets the ids that
		// Box draws from.
		Box.idsBoxs = new RandomFromList(24);
		Box.idBlaques = new RandomFromList(24);

	}

	public void drawBoxs() {
		for (Box b : boxs) {
			b.render(screen.game.batch);
		}

	}

	public void updateBoxs(float deltaTime) {
		for (Box b : boxs) {
			b.update(deltaTime);
		}
	}

	public void drawSurfaces() {

	}

	public void drawGrounds() {
	}

	public void drawLines(ShapeRenderer s) {
		for (Joint joint : joints) {
			Vector2 v0 = joint.getAnchorA();
			Vector2 v1 = joint.getAnchorB();
			// A distance joint is one segment between its anchors, in whatever color the renderer
			// was last set to.
			if (joint.getType() == JointDef.JointType.DistanceJoint) {
				s.rectLine(v0, v1, lineWidth);
			} else if (joint.getType() == JointDef.JointType.PulleyJoint) {
				// A pulley joint gets three segments: each ground anchor to its body anchor, plus
				// one joining the two ground anchors.
				PulleyJoint p = (PulleyJoint) joint;
				Vector2 vg0 = p.getGroundAnchorA();
				Vector2 vg1 = p.getGroundAnchorB();
				s.setColor(colorLine);
				s.rectLine(vg0, v0, lineWidth);
				s.rectLine(vg1, v1, lineWidth);
				s.rectLine(vg0, vg1, lineWidth);
			} else {
				// Any other joint type is drawn from each body's position to its anchor and
				// between the two anchors.
				s.setColor(colorWood);
				Vector2 vb0 = joint.getBodyA().getPosition();
				Vector2 vb1 = joint.getBodyB().getPosition();
				s.rectLine(vb0, v0, lineWidth);
				s.rectLine(v0, v1, lineWidth);
				s.rectLine(vb1, v1, lineWidth);
			}

		}
	}
}
