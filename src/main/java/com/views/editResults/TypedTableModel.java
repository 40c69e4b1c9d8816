/*
 * Table model with three typed columns, a Boolean then two Strings, where only the first column
 * can be edited, so a JTable draws it as checkboxes.
 */
package com.views.editResults;

import javax.swing.table.DefaultTableModel;

 class TypedTableModel extends DefaultTableModel {
       /**
        * One entry per column; getColumnClass indexes this array directly, so column indexes must
        * stay in 0 to 2.
        */
       Class[] columnClasses = {
          Boolean.class,
          String.class,
          String.class
       };
    final EditResultsHandler panel;
    
    TypedTableModel(EditResultsHandler panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }
       
       @Override
    public final Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    } // End of getColumnClass

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
      // Column 0, the Boolean column, stays editable; every other column returns false.
      if(columnIndex>0) return false; // only the first column is editable
      return true;
    } // End of isCellEditable Method
}
