/*
 * A Timer task that autosaves the project through its own ProjectController each time the Timer
 * fires it.
 */
package com.controllers.common;

import java.util.TimerTask;

class IdleTask extends TimerTask {

        private ProjectController projectController=new ProjectController();
        
        /**
         * The sole constructor.
         */
        public IdleTask(){
            
        }
        
        @Override
        public final void run() {
          projectController.autoSaveProject();
        }

      }
