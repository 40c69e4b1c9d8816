/*
 * Action listener that calls FileMenu.invokeSaveProject for its stored menu; that path switches to
 * Save As when the project path is empty.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveProjectListener implements ActionListener 
{
    final FileMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        FileMenu.invokeSaveProject(this.target);
    }

    SaveProjectListener(final FileMenu target)
    {
        this.target = target;
    }
}
