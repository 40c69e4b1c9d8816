/*
 * When the watched component gains focus, calls WordEditDialog.invokeSelectWordField for the
 * owning dialog; focus loss is ignored and the event is unused.
 */
package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class WordEditFocusAdapter extends FocusAdapter {
    final WordEditDialog owner;

    WordEditFocusAdapter(WordEditDialog owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        WordEditDialog.invokeSelectWordField(owner);
    }
}
