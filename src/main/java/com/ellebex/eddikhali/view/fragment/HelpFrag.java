package com.ellebex.eddikhali.view.fragment;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import aurelienribon.tweenengine.Timeline;
import com.ellebex.core.view.fragment.Fragment;
import com.ellebex.core.view.screens.GameScreen;

public class HelpFrag extends Fragment {

	private Image hand;

	private Timeline handTween;

	public HelpFrag(GameScreen screen) {
		super(screen);		
	}
	
	/**
	 * Does nothing while no hand tween is set. Hiding the hand before killing the tween leaves it
	 * invisible even if it was mid-frame.
	 */
	public void stopAnimation(){
		if(handTween != null && handTween.isStarted()){
			hand.setVisible(false);
			handTween.kill();
		}
	}
	
	

}
