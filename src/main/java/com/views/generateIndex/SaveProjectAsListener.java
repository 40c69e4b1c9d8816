/*
 * Action listener that calls FileMenu.invokeSaveProjectAs for its stored menu, ignoring the
 * event's source and command.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveProjectAsListener implements ActionListener
{
    final FileMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        FileMenu.invokeSaveProjectAs(this.target);
    }

    SaveProjectAsListener(final FileMenu target)
    {
        this.target = target;
    }
}
