package com.views.editResults;

import java.util.TimerTask;

import strings.StringDecoder;

class SelectAllTask extends TimerTask {
    final WordSearchPanel panel;
    
    SelectAllTask(WordSearchPanel panel) {
        this.panel = panel;
    }    
    
     @Override
      public final void run() {
        WordSearchPanel.getSearchField(panel).selectAll();
        WordSearchPanel.getSearchField(panel).requestFocusInWindow();
        if(WordSearchPanel.getSearchField(panel).getText().equals(WordSearchPanel.messages.getString(StringDecoder.decode(4786)))) WordSearchPanel.getSearchField(panel).select(0, 0);
      }
}
