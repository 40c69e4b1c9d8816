package com.views.menuBar.MenuSettings;

import java.awt.Rectangle;

import org.jdesktop.swingx.JXTable;

/**
 * JXTable extension that scrolls the newly selected cell into view.
 */
@SuppressWarnings("serial") 
class ScrollingResultsTable extends JXTable {
	
	final PanelController owner;
	
	ScrollingResultsTable(PanelController panelController)
	{
		owner = panelController;
	}

	/**
	 * After the normal selection change, the new cell is brought into view, vertically first.
	 */
	@Override
	public final void changeSelection(int row, int col, boolean toggle, boolean extend)
	{
		super.changeSelection(row, col, toggle, extend);
		scrollCellVisible( row, col );
	}
	
	private void scrollCellVisible( int rowIndex, int columnIndex ){
		
		Rectangle cellRect = getCellRect( rowIndex, columnIndex, false );
		int lx	= cellRect.x;
		int rx 	= cellRect.x + cellRect.width;
		// This holds a width, the smaller of table and parent; for example, an 800-wide table in a
		// 500-wide parent gives 500.
		int visibleHeight = Math.min( this.getWidth() , this.getParent().getWidth() );
		
		// The table's x is negative once scrolled right, so lv is the left visible edge in table
		// coordinates.
		int lv = -this.getX();
		int rv = lv + visibleHeight;
		
		// check if cell is in view
		boolean inViewport = this.getVisibleRect().contains( this.getVisibleRect().getX() , cellRect.getY() );
		// A row out of vertical view is scrolled to and the horizontal check is skipped.
		if( !inViewport ){ scrollRowToVisible( rowIndex ); return; }

		// check if cel is in horizontal view
		boolean inHorizontalViewport = lx < rv && rx > lv;
		if( !inHorizontalViewport )
			scrollRectToVisible( cellRect );
	}
}
