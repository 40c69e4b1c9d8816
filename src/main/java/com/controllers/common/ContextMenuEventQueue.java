/*
 * Replaces the normal AWT event queue to add text-editing support. Each event is first dispatched
 * as usual. Any text component it comes from then gets platform-modifier shortcuts for C, V, X and
 * A. A popup-trigger mouse click over a text component opens a menu of cut, copy, paste, delete
 * and select-all actions bound to that component. Opening the menu clears the GlobalState canceled
 * flag, and the attached PopupMenuCancelListener sets it again when the menu is canceled or
 * hidden.
 */
package com.controllers.common;

import com.views.editResults.EditResultsView;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

public class ContextMenuEventQueue extends EventQueue {

    static Logger logger = Logger.getLogger(EditResultsView.class);

	@Override
	protected final void dispatchEvent(AWTEvent event) {
		// Normal dispatch runs first, so the extra work below never stops or replaces delivery of
		// the event; a failure later only loses the menu.
		super.dispatchEvent(event);

		final Object objComponent = event.getSource();

		if (objComponent instanceof JTextComponent) {

			JTextComponent textComponent = (JTextComponent)objComponent;

			// bind C, V, X and A with the platform's control modifier
			InputMap imap = textComponent.getInputMap(JComponent.WHEN_FOCUSED);

			final int ctrlAlternative = PlatformUtils.getCTRLAlternative();

			// The same four entries are put on every event from the component; put replaces an
			// existing key, so repeated events do not pile up bindings.
			imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, ctrlAlternative), Strings.StringDecoder.decode(69927));
			imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, ctrlAlternative), Strings.StringDecoder.decode(69945));
			imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, ctrlAlternative), Strings.StringDecoder.decode(69966));
			imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, ctrlAlternative), Strings.StringDecoder.decode(69983));
		}

		// For the inbuilt context menu (print a warning if anything goes wrong)
		try {
			if (!(event instanceof MouseEvent)) {
				return;
			}
			MouseEvent me = (MouseEvent) event;
			// isPopupTrigger follows the platform's own menu gesture, which is a press on some
			// systems and a release on others, so this check rather than a button test decides
			// when the menu opens.
			if (!me.isPopupTrigger()) {
				return;
			}

		   Component comp = SwingUtilities.getDeepestComponentAt(me.getComponent(), me.getX(),me.getY());
			if (comp instanceof JTextComponent) {

			  MenuElement menuElements[] = MenuSelectionManager.defaultManager().getSelectedPath();
			  if(menuElements.length > 0){ // PopupMenu, JMenu or one of their subclasses has focus
				  // don't popup our menu
				  return;
			  }

			  final JTextComponent textComponent = (JTextComponent) comp;

			  JPopupMenu popup = new JPopupMenu();

				ToggleMenuItem cut = new ToggleMenuItem(this, new CutAction(textComponent,
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(69994)))));

				ToggleMenuItemB copy = new ToggleMenuItemB(this, new CopyAction(textComponent,
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(70016)))));

				ToggleMenuItemC paste = new ToggleMenuItemC(this, new PasteAction(textComponent,
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(70039)))));

				DisabledAwareMenuItem delete = new DisabledAwareMenuItem(this, new DeleteAction(textComponent,
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(70063)))));

				ToggleMenuItemD selectAll = new ToggleMenuItemD(this, new SelectAllAction(textComponent,
					new ImageIcon(getClass().getResource(Strings.StringDecoder.decode(70088)))));

			  popup.add(cut);
			  popup.add(copy);
			  popup.add(paste);
			  popup.addSeparator();
			  popup.add(delete);
			  popup.add(selectAll);

			  popup.addPopupMenuListener(new PopupMenuCancelListener(this));

			  // The mouse position is relative to the event's component, which may be an ancestor
			  // of the text component found above, so it is converted before the menu is shown.
			  Point p = SwingUtilities.convertPoint(me.getComponent(), me.getPoint(), textComponent);
			  popup.show(textComponent, p.x, p.y);

			  textComponent.requestFocusInWindow();
				com.views.GlobalState.setRightClickMenuCanceled(false);

					}
		} catch (Exception ee) {

			logger.debug(Strings.StringDecoder.decode(70117));
			ee.printStackTrace();

		}

  }
}
