/*
 * A Swing action, labelled from the resource bundle, that selects all text in one text component.
 */
package com.controllers.common;

import com.views.GlobalState;
import com.views.editResults.EditResultsView;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

class SelectAllAction extends AbstractAction {
  /**  internalization support:*/
  static Logger logger=Logger.getLogger(EditResultsView.class);

    
  
  static ResourceBundle bundle=GlobalState.getBundle();

  JTextComponent textComponent;
  
  /**
   * The sole constructor. 
   * @param textComponent JTextComponent.
   * @param theIcon Icon.
   */
  public SelectAllAction(final JTextComponent textComponent,final Icon theIcon) {
    super(bundle.getString(StringDecoder.INSTANCE.decode(70170)), theIcon);
    this.textComponent = textComponent;

  }

  @Override
  public final void actionPerformed(final ActionEvent ae) {
    textComponent.selectAll();
  }

  @Override
  public final boolean isEnabled() {
    // Worked out on each call from the component's current state rather than from the flag stored
    // by setEnabled, so the action is enabled only while the component is enabled and holds text.
    return textComponent.isEnabled() && textComponent.getText().length() > 0;
  }
}
