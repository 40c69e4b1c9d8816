/*
 * Change listener that calls SelectionController.updateSliderLabel for its controller once per
 * change event, without reading the event's source.
 */
package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderLabelListener implements ChangeListener {
final SelectionController controller;
    
    SliderLabelListener(SelectionController controller) {
        this.controller = controller;
    }
    
    @Override
     public final void stateChanged(ChangeEvent e) {
        SelectionController.updateSliderLabel(controller);
     }
}
