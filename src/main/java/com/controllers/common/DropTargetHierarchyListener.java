/*
 * Keeps a component's drop target in step with its place in the component tree: every hierarchy
 * change logs a message through FileDropSupport, then removes the drop target when the component
 * has no parent, or attaches a new one wired to the owner's drop listener when it has one.
 */
package com.controllers.common;

import java.awt.Component;
import java.awt.dnd.DropTarget;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.PrintStream;

import strings.StringDecoder;

/**
 * Listens to hierarchy changes and adds a drop target to the supporting component while it has a parent,
 * removing it otherwise
 */
class DropTargetHierarchyListener implements HierarchyListener {
    final FileDropSupport owner;
    private final PrintStream logStream;
    private final Component component;

    DropTargetHierarchyListener(FileDropSupport owner, PrintStream logStream, Component component) {
        this.owner = owner;
        this.logStream = logStream;
        this.component = component;
    }

    @Override
    public final void hierarchyChanged(HierarchyEvent e) {
        FileDropSupport.printMessage(logStream, StringDecoder.I(-4828));
        if (component.getParent() == null) {
            component.setDropTarget(null);
            FileDropSupport.printMessage(logStream, StringDecoder.I(-4799));
        } else {
            // The DropTarget constructor registers itself on the component, so each change that
            // finds a parent replaces any earlier target.
            new DropTarget(component, FileDropSupport.getDropListener(owner));
            FileDropSupport.printMessage(logStream, StringDecoder.I(-4753));
        }
    }
}
