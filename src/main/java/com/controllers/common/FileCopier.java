/*
 * Selects a text field's whole text whenever it gains focus, using a queued FocusSelectAllTask.
 */
package com.controllers.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class FileCopier extends FocusAdapter {
    final ProjectController projectController;

    FileCopier(ProjectController anInstanceOfControllerViaReference) {
      projectController=anInstanceOfControllerViaReference;
    }

  @Override
  public final void focusGained(FocusEvent e) {

    // Runs after the current event is handled, and the event's source must be a JTextField.
    SwingUtilities.invokeLater(new FocusSelectAllTask(this,e));

  }
}
