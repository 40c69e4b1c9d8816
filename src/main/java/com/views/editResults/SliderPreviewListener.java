/*
 * Change listener that calls SelectionController.refreshSliderPreview for its controller on every
 * change event, so rapid changes each trigger one refresh.
 */
package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderPreviewListener implements ChangeListener {
final SelectionController controller;
   
    SliderPreviewListener(SelectionController controller) {
        this.controller = controller;
    }
   
    @Override
     public final void stateChanged(ChangeEvent e) {
       SelectionController.refreshSliderPreview(controller);
     }
}
