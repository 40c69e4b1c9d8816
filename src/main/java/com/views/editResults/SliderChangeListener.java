/*
 * Change listener that calls SelectionController.applySliderValue for its controller on every
 * change event, so a burst of changes gives one call each.
 */
package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
    final SelectionController controller;
    
    SliderChangeListener(SelectionController controller) {
        this.controller = controller;
    }
    
    @Override
     public final void stateChanged(ChangeEvent e) {
         SelectionController.applySliderValue(controller);
     }
}
