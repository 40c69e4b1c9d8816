/*
 * Forwards each action event to CancelableDialog.handleAction for the dialog it was built with;
 * the event object is not used.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {
			
			final CancelableDialog owner;
			
			DialogActionListener(CancelableDialog owner_) {
				owner = owner_;
			}
						
			public final void actionPerformed(final ActionEvent event) {

				
				
				CancelableDialog.handleAction(owner);
				
			}
						
		}
