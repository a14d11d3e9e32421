/*
 * Shows the 24 value labels in two groups, "valLeft" and "valRight", that slide in from and out to
 * the screen edges. The labels are stored in a list at shuffled positions, so removeValue(i)
 * removes whichever label was placed at index i. isvalShowing records the last requested state:
 * show marks the menu as shown and hides it after one second, and showMenu slides it in and hides
 * it again two seconds later.
 */
package com.ellebex.eddikhali.view.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import com.ellebex.core.utils.Global;
import com.ellebex.core.utils.maths.RandomFromList;
import com.ellebex.eddikhali.view.screen.PlayScreen;

import java.util.ArrayList;

public class ValuesScene extends Scenes {
	
	ArrayList<Label> values;
	
	private Group leftVals, rightVals;
	
	private boolean isvalShowing;

	public ValuesScene(PlayScreen screen) {
		super("values", screen);
		addToScreen();
		
		values = new ArrayList<Label>(24);		
		sc.stage.setDebugAll(true);
		sc.screenStage.setDebugAll(true);
		
		leftVals = sc.getGroup("valLeft");
		rightVals = sc.getGroup("valRight");
		
		RandomFromList randomFromList =  new RandomFromList(24);
		
		// Filling the list with nulls first sizes it to 24, so set can place labels at any index;
		// calling set on an empty ArrayList throws IndexOutOfBoundsException.
		for (int i = 0; i < 24; i++) values.add(null);	
		
		for (int i = 1; i <= 24; i++) {
			Label val = sc.getLabel("val"+i);
			// Label "val" + i goes to the index RandomFromList returns, so a label's list position
			// is not tied to its number.
			values.set(randomFromList.getRandomId(), val);	
		}
	}
	
	@Override
	public void show() {
		super.show();
		
		isvalShowing = true;
		Tween.call(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				hideMenu();
				Global.log("start aniimm");
			}
		}).delay(1f).ease(TweenEquations.easeInBack).start(sc.tweenManager);
	}
	
	public void hideMenu(){
		if(!isvalShowing) return;
		// The left group moves until only 10 units remain on screen: with a width of 200 its
		// target x is -190. The right group moves to 10 units before the right edge.
		Timeline.createParallel()
		.push(Tween.to(leftVals, 8, 0.4f).target(0 - leftVals.getWidth() + 10).ease(TweenEquations.easeInExpo))
		.push(Tween.to(rightVals, 8, 0.4f).target(sc.screenStage.getWidth() -10).ease(TweenEquations.easeInExpo))
		.start(sc.tweenManager);
		// The flag flips as soon as the timeline starts, not when it ends, so a later showMenu can
		// start a new slide while this one is still running.
		isvalShowing = false;
	}
	
	public void showMenu(){
		if(isvalShowing) return;
		Timeline.createParallel()
		.push(Tween.to(leftVals, 8, 0.4f).target(0).ease(TweenEquations.easeInExpo))
		.push(Tween.to(rightVals, 8, 0.4f).target(sc.screenStage.getWidth()-rightVals.getWidth()).ease(TweenEquations.easeInExpo))
		.start(screen.sc.tweenManager);
		isvalShowing = true;
		
		// Every successful showMenu schedules its own hide after two seconds.
		Tween.call(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				hideMenu();
				Global.log("start aniimm");
			}
		}).delay(2f).ease(TweenEquations.easeInBack).start(sc.tweenManager);
	}
	
	public void removeValue(int i) {
		// i must lie within the list's 24 indexes, or get throws IndexOutOfBoundsException.
		values.get(i).remove();		
	}
}
