/*
 * Change listener that calls SelectionController.resetSlider for its controller on every change
 * event it receives, ignoring the event's source.
 */
package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderResetListener implements ChangeListener {
final SelectionController controller;
   
    SliderResetListener(SelectionController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void stateChanged(ChangeEvent e) {
        SelectionController.resetSlider(controller);
    }
}
