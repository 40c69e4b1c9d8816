/*
 * Calls findButtonActionPerformed on the stored ItemFilterDialog for every action event, without
 * passing the event along; the dialog is fixed at construction.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindButtonActionListener implements ActionListener {
    final ItemFilterDialog findButtonActionPerformed;

    FindButtonActionListener(ItemFilterDialog findButtonActionPerformed) {
        this.findButtonActionPerformed = findButtonActionPerformed;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        findButtonActionPerformed.findButtonActionPerformed();
    }
}
