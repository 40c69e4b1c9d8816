/*
 * Sends each mouse press, with its MouseEvent, to ItemFilterDialog.invokeToggleRow, so the toggle
 * happens as soon as the button goes down rather than on click.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ItemFilterPressAdapter extends MouseAdapter {
		
		final ItemFilterDialog owner;
		
		ItemFilterPressAdapter(ItemFilterDialog owner_) {
			owner = owner_;
		}
	
	    public final void mousePressed(final MouseEvent event){
	    		
	    	    ItemFilterDialog.invokeToggleRow(owner, event);	    		    	   	    
	    		
	    }
	}
