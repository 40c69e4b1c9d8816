/*
 * TimerTask that selects all text in the handler's edit field and then asks for focus within its
 * window, so it runs whenever a java.util.Timer schedules it.
 */
package com.views.editResults;

import java.util.TimerTask;

class FocusTask extends TimerTask {
    final EditResultsHandler panel;
    
    FocusTask(EditResultsHandler panel) {
        this.panel = panel;
    }
    
     @Override
      public final void run() {
        EditResultsHandler.getEditField(this.panel).selectAll();
        EditResultsHandler.getEditField(this.panel).requestFocusInWindow();
      }
}
