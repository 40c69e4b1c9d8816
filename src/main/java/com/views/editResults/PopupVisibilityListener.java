/*
 * Reports popup menu visibility changes to EditResultsView: onPopupShown runs just before the menu
 * appears and onPopupHidden just before it disappears.
 */
package com.views.editResults;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// Listener for pop-up menu visibility
		class PopupVisibilityListener implements PopupMenuListener {
		    
			final EditResultsView owner;
			
			PopupVisibilityListener(EditResultsView owner_) {
				owner = owner_;
			}
						
			/**
			 * Left empty; a cancelled popup still closes, which triggers
			 * popupMenuWillBecomeInvisible, so onPopupHidden runs anyway.
			 */
			public final void popupMenuCanceled(final PopupMenuEvent e) {
		       
				
		    }
		    public final void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
		        
		    	EditResultsView.onPopupHidden(owner);
		        
		    }
		    public final void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
		       
		    		    		    	
		    	EditResultsView.onPopupShown(owner);
		       
		    	
		    }
		}
