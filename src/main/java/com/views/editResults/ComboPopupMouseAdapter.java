/*
 * Shows the dialog's popup menu whenever the mouse is pressed on the component this adapter is
 * added to.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboPopupMouseAdapter extends MouseAdapter
{
	final ItemFilterDialog dialog;
	ComboPopupMouseAdapter(ItemFilterDialog itemFilterDialog) {
		this.dialog = itemFilterDialog;
	}

    /**
     * When the mouse button is pressed, displays the popup menu.
     */
    public final void mousePressed(MouseEvent evt)
    {
		// Anchors the menu at x 0 and at a y equal to the OK button's height, so it opens just
		// below that button.
		ItemFilterDialog.getPopupMenu(dialog).show(ItemFilterDialog.getOkButton(dialog), 0, ItemFilterDialog.getOkButton(dialog).getHeight());
    }    	
}
