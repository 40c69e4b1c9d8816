package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Applies the filter chosen in the item list when the mouse is released and refills the table.
 */
class ListMouseReleaseHandler implements MouseListener {
    final EditResultsView owner;

    /**
     * Creates a release handler for the given view.
     *
     * @param view view owning the handler
     */
    ListMouseReleaseHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Applies the selected filter and refills the table.
     *
     * @param anEvent source event
     */
    @Override
    public final void mouseReleased(final MouseEvent anEvent) {
        // A selected entry must exist, because toString is called on it; its text names the filter
        // to apply.
        EditResultsView.applyFilter(owner, EditResultsView.getItemList(owner).getSelectedValue().toString());
        // Runs after the filter is set so the refill sees it. The IDs of the rows selected at this
        // moment are handed over.
        owner.fillTableAfterFilteringIt(owner.getWordsIDsOfAllSelectedRows(), null, true);
    }

    @Override
    public final void mousePressed(final MouseEvent anEvent) {}

    @Override
    public final void mouseExited(final MouseEvent anEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent anEvent) {}

    @Override
    public final void mouseClicked(final MouseEvent anEvent) {}
}
