/*
 * Table model with nine fixed column types and one editing rule: column 0 is always editable, and
 * every other column only while EditResultsView.isEditingAllowed is true for the owner.
 */
package com.views.editResults;

class ResultsTableModel extends javax.swing.table.DefaultTableModel {	

	/**
	 * Column 0 reports Boolean, so JTable's default check box renderer and editor apply to it;
	 * columns 1 and 3 report Integer.
	 */
	Class[] columnClasses = {
			
			Boolean.class,
			Integer.class,
			String.class,
			Integer.class,
			String.class,
			String.class,
			String.class,
            String.class,
            String.class
         
     };
	
	final EditResultsView owner;
	
	ResultsTableModel(EditResultsView owner_, Object[][] data,Object[] list) {
		 super(data,list);
		 
		 owner = owner_;
	}                                
     public final Class getColumnClass(final int columnIndex)
     {
         // Any index past 8 throws ArrayIndexOutOfBoundsException, so the model is limited to
         // these nine columns.
         return columnClasses[columnIndex];
     }
     // only the first column is always editable
     public final boolean isCellEditable(final int rowIndex, final int columnIndex)
     {
       
     	if (columnIndex > 0 ) {
     			
     		// The flag is checked on every call, so changing the view's editing state takes effect
     		// without rebuilding the model.
     		if (EditResultsView.isEditingAllowed(owner)) {
     				
     			return true;
     		}
     		
     		else {
     			return false;
     		}
     	}
     	
     	else {
     		
     		return true;
     	}       
           
     }
}
