/*
 * Forwards every action event to the static CategoriesImportPanel.onAction, passing the panel
 * captured at construction and ignoring the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            CategoriesImportPanel

class CategoryActionListener implements java.awt.event.ActionListener {

    /**
     * The panel that each forwarded call targets; it is final, so it is set once.
     */
    final CategoriesImportPanel this$0;

    CategoryActionListener(CategoriesImportPanel categoriesimportpanel) {
        this.this$0 = categoriesimportpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        CategoriesImportPanel.onAction(this$0);
    }
}
