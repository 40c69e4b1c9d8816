package com.views.editResults;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose cells are editable per column.
 */
class ResultsDialogTableModel extends DefaultTableModel {
/** The owner. */
final CancelableDialog owner;

/** The editable columns. */
boolean [] editableColumns = new boolean [7];

/**
 * Instantiates a new results dialog table model.
 *
 * @param q the owner
 * @param data the data
 * @param columnNames the column names
 */
ResultsDialogTableModel(final CancelableDialog q, final Object[][] data, final Object[] columnNames) { super(data, columnNames); owner = q; }

/* (non-Javadoc)
 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
 */
@Override public final boolean isCellEditable(final int row, final int column) { return editableColumns[column]; }
}
