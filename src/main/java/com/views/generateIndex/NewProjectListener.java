/*
 * Action listener that calls FileMenu.invokeCreateNewProject on its stored menu each time its item
 * fires, ignoring the event.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewProjectListener implements ActionListener
{
    final FileMenu target;

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        FileMenu.invokeCreateNewProject(this.target);
    }

    NewProjectListener(final FileMenu target)
    {
        this.target = target;
    }
}
