/*
 * Calls EditResultsView.onHover on each mouse move over its component; the pointer location in the
 * event is not forwarded.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

	class ResultsHoverAdapter extends MouseMotionAdapter {
		
		final EditResultsView owner;
		
		ResultsHoverAdapter(EditResultsView owner_) {
			owner = owner_;
		}
	
	   public final void mouseMoved(final MouseEvent e){
		   
		   EditResultsView.onHover(owner);
	     
	       
	   }
	}
