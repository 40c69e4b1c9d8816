/*
 * Calls PageSetupPanel.onFocusGained with the stored panel whenever its component gains focus;
 * loss of focus falls to FocusAdapter's empty handler.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            PageSetupPanel

class ReplaceOptionsFocusListener extends java.awt.event.FocusAdapter {

    final PageSetupPanel this$0;

    ReplaceOptionsFocusListener(PageSetupPanel pagesetuppanel) {
        this.this$0 = pagesetuppanel;
    }

    public final void focusGained(FocusEvent focusevent) {
        PageSetupPanel.onFocusGained(this$0);
    }
}
