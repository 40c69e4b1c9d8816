package com.views.editResults;

import java.awt.event.MouseEvent;

import org.jdesktop.swingx.JXTable;

/**
 * Table whose tool tips are supplied by the owning dialog.
 */
class ResultsDialogTable extends JXTable {
/** The owner. */
final CancelableDialog owner;

/**
 * Instantiates a new results dialog table.
 *
 * @param q the owner
 */
ResultsDialogTable(final CancelableDialog q) { owner = q; }

/* (non-Javadoc)
 * @see org.jdesktop.swingx.JXTable#getToolTipText(java.awt.event.MouseEvent)
 */
@Override public final String getToolTipText(final MouseEvent E) { return CancelableDialog.getCellTooltip(owner, E); }
}
