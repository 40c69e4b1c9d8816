/*
 * Action listener that forwards every action event to FileMenu.invokeCloseProject, which runs the
 * close-project step of the FileMenu it holds.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseProjectListener implements ActionListener 
{
    final FileMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        FileMenu.invokeCloseProject(this.target);
    }

    CloseProjectListener(final FileMenu target)
    {
        this.target = target;
    }
}
