/*
 * Links the word edit dialog's window events to its helpers: opening the window refreshes tooltips
 * through invokeRefreshToolTips, and a close request from the window calls invokeCancel, so
 * closing the window goes through the cancel path.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WordEditWindowListener extends WindowAdapter {
			
			final WordEditDialog owner;
			
			WordEditWindowListener(WordEditDialog owner_) {
				owner = owner_;
			}
			
			public final void windowOpened(final WindowEvent event) {

				
				 WordEditDialog.invokeRefreshToolTips(owner);
			   
			}				
			
			public final void windowClosing(final WindowEvent event) {
				
				
				WordEditDialog.invokeCancel(owner);
	        		            	            	            	            	       
		    }
			
		}
