/*
 * On every mouse move, passes the owner and the MouseEvent to
 * ItemFilterDialog.invokeShowRowTooltip, so the pointer position travels with the call; drags are
 * not handled.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ItemFilterMouseMotionAdapter extends MouseMotionAdapter {
		
		final ItemFilterDialog owner;
		
		ItemFilterMouseMotionAdapter(ItemFilterDialog owner_) {
			owner = owner_;
		}
	
	    public final void mouseMoved(final MouseEvent event) {

	    		    	
	    		ItemFilterDialog.invokeShowRowTooltip(owner, event); 	
	    	
		}
	}
