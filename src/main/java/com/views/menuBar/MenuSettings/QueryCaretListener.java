/*
 * Each caret update in the watched text component calls EditFontQueryDialog.onQueryCaretUpdate for
 * the captured dialog. The event itself is not passed.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class QueryCaretListener
  implements CaretListener
{
  final EditFontQueryDialog dialog;
  
  QueryCaretListener(EditFontQueryDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void caretUpdate(CaretEvent event)
  {
    EditFontQueryDialog.onQueryCaretUpdate(this.dialog);
  }
}
