/*
 * Forwards mouse moves to EditResultsView.onMouseMoved for its owner, following the same pattern
 * as ResultsHoverAdapter but calling a separate handler.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

	class ResultsMouseMotionAdapter extends MouseMotionAdapter {
		final EditResultsView owner; 	
		ResultsMouseMotionAdapter(EditResultsView owner_) {	
			owner = owner_;
		}
	
	   public final void mouseMoved(final MouseEvent e){
		   
		   EditResultsView.onMouseMoved(owner);
		     
	   }
	}
