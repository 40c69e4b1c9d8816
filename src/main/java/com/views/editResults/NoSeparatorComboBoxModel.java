package com.views.editResults;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

// disable selection of JSeparator objects
class NoSeparatorComboBoxModel extends DefaultComboBoxModel {
			
			final WordEditDialog owner;
			
			NoSeparatorComboBoxModel(WordEditDialog owner_) {
				owner = owner_;
			}
			
	        public final void setSelectedItem(final Object anObject) {
	            // A separator request is dropped silently: super is not called, so no change event
	            // fires and the previous item stays selected.
	            if (!(anObject instanceof JSeparator)) {
	                super.setSelectedItem(anObject);
	            }
	        }
	    }
