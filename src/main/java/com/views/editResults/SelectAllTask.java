package com.views.editResults;

import java.util.TimerTask;

import strings.StringDecoder;

class SelectAllTask extends TimerTask {
    final EditResultsHandler panel;
    
    SelectAllTask(EditResultsHandler panel) {
        this.panel = panel;
    }    
    
     @Override
      public final void run() {
        EditResultsHandler.getSearchField(panel).selectAll();
        EditResultsHandler.getSearchField(panel).requestFocusInWindow();
        // When the field shows exactly the bundled message, the selection collapses to the start
        // instead of covering it.
        if(EditResultsHandler.getSearchField(panel).getText().equals(EditResultsHandler.messages.getString(StringDecoder.decode(4786)))) EditResultsHandler.getSearchField(panel).select(0, 0);
      }
}
