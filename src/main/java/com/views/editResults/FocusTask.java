package com.views.editResults;

import java.util.TimerTask;

class FocusTask extends TimerTask {
    final WordSearchPanel panel;
    
    FocusTask(WordSearchPanel panel) {
        this.panel = panel;
    }
    
     @Override
      public final void run() {
        WordSearchPanel.getEditField(this.panel).selectAll();
        WordSearchPanel.getEditField(this.panel).requestFocusInWindow();
      }
}
