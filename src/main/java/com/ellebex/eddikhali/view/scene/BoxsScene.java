/*
 * Builds the "boxs" layout scene and wires its clicks. It gives each of the 24 table images a
 * random box texture and disables touch on them. It labels each of the 24 box buttons with a
 * number from RandomFromList. Clicking a box button removes it and removes the value label with
 * that number from ValuesScene. Any click on the stage asks ValuesScene to slide its menu back in.
 */
package com.ellebex.eddikhali.view.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ellebex.core.utils.maths.RandomFromList;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class BoxsScene extends Scenes {

	public BoxsScene(final PlayScreen screen) {
		super("boxs", screen);
		addToScreen();
		
		TextureRegion bx;
		TextureRegionDrawable brd;
		Image img;

		//--Table
		for (int i = 1; i <= 24; i++) {
			// MathUtils.random(int, int) includes both ends, so each table picks one of the
			// regions "table_box1" to "table_box6".
			bx = screen.game.asset.getRegionSprite("table_box"+MathUtils.random(1, 6));
			brd = new TextureRegionDrawable(bx);
			img = sc.get(Image.class, "table"+i);
			img.setDrawable(brd);
			// The table images only decorate the scene and must not catch the clicks meant for the
			// boxes.
			img.setTouchable(Touchable.disabled);
		}
		
		// This list is separate from the one in ValuesScene, so a box's number and the label it
		// removes are paired only through removeValue's index.
		RandomFromList listInts = new RandomFromList(24);
		
		for (int i = 1; i <= 24; i++) {
			TextButton box = sc.getTextButton("box"+i);
			// j is captured by the listener, so the number the button shows is the same index it
			// later passes to removeValue.
			final int j =  listInts.getRandomId();
			box.setText(j+"");
			 box.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					box.remove();
					screen.valuesScene.removeValue(j);					
				}
			});
		}
		
		// The stage listener runs on every click the stage receives, and showMenu ignores the call
		// while the values are already showing.
		sc.stage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				screen.valuesScene.showMenu();
			}
		});
		
	}
	
	
	
}
