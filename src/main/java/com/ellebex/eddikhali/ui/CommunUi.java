/*
 * Wraps a StageCreator through ConstractUi; test returns the same instance, so calls can be
 * chained.
 */
package com.ellebex.eddikhali.ui;

import com.ellebex.core.stage.StageCreator;
import com.ellebex.core.stage.ui.ConstractUi;

public class CommunUi extends ConstractUi {

	public CommunUi(StageCreator sc) {
		super(sc);
	}
	
	public CommunUi test(){
		return this;
	}

}
