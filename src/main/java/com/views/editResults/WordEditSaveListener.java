/*
 * Any action event calls WordEditDialog.invokeSaveWord on the dialog supplied at construction; the
 * event's source and command are not examined.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WordEditSaveListener implements ActionListener {
			
			final WordEditDialog owner;
			
			WordEditSaveListener(WordEditDialog owner_) {
				owner = owner_;
			}
						
			public final void actionPerformed(final ActionEvent event) {

				WordEditDialog.invokeSaveWord(owner);
									
			}
						
		}
