package com.views.editResults;

import java.util.TimerTask;

// task that selects all text in the search field and gives it the focus
class SelectAllFocusTask extends TimerTask {
	final ItemFilterDialog owner;

    SelectAllFocusTask(ItemFilterDialog owner_) {
    	owner = owner_;
    }
    
    public final void run() {
      
    	// The text is selected before focus is requested, so the first keystroke replaces all of
    	// it.
    	ItemFilterDialog.getSearchField(owner).selectAll();
        ItemFilterDialog.getSearchField(owner).requestFocusInWindow();
      
    }
  }
