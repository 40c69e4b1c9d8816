package com.views.editResults;

import javax.swing.table.DefaultTableModel;

/** Implements methods of the TableModel interface
 * and manages the data in the table. */
class ResultsTableModel2 extends DefaultTableModel {
  /** The owner ItemFilterDialog. */
  final ItemFilterDialog owner;
  /** The column types array. */
  @SuppressWarnings("rawtypes")
  Class[] columnTypes = new Class[] { Boolean.class, String.class, String.class };

  /** Constructor
   * @param Q the owner ItemFilterDialog
   * @param DATA the JTable data array
   * @param COLUMNS the array of column names */
  ResultsTableModel2(final ItemFilterDialog Q, final Object[][] DATA, final Object[] COLUMNS) { super(DATA, COLUMNS); owner = Q; }

  /** Returns the object class representing the specified table column */ 
  @SuppressWarnings("rawtypes")
  @Override public final Class getColumnClass(final int C) { return columnTypes[C]; }

  /** Returns true if the respective table cell may be edited and false otherwise */
  @Override public final boolean isCellEditable(final int R, final int C) {
    // Only column 0, the Boolean check box column, can be edited, so users can tick rows but never
    // change the two String columns. Any column index above zero returns false.
    if(C > 0) return false;
    return true;
  }

}
