/*
 * Calls excludeFindButtonActionPerformed on the stored FindPanel for each action event, through an
 * instance call rather than a static helper.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            FindPanel

class FindPanelExcludeListener implements ActionListener {

    /**
     * Holds the FindPanel and shares the name of the method called on it.
     */
    final FindPanel excludeFindButtonActionPerformed;

    FindPanelExcludeListener(FindPanel findpanel) {
        super();
        excludeFindButtonActionPerformed = findpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        excludeFindButtonActionPerformed.excludeFindButtonActionPerformed();
    }
}
