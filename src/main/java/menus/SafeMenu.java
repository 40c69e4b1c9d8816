package menus;

import java.awt.event.MouseEvent;

import javax.swing.JMenu;

/**
 * A menu that ignores mouse events while it is disabled (the menu twin of app.wordindex.SafeMenuItem).
 */
public class SafeMenu extends JMenu {

    @Override
    protected final void processMouseEvent(MouseEvent me) {
        if (isEnabled()) {
            super.processMouseEvent(me);
        }
    }
}
