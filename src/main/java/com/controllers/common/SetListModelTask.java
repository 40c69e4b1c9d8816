/*
 * Timer task that installs a prepared DefaultListModel on a JList when it runs, so the swap can be
 * scheduled. Under java.util.Timer it runs on that timer's own thread.
 */
package com.controllers.common;

import java.util.TimerTask;

import javax.swing.DefaultListModel;
import javax.swing.JList;

class SetListModelTask extends TimerTask {
	
	final ProjectController owner;
	private final JList list;
	private final DefaultListModel model;

	SetListModelTask (ProjectController aController, JList aList, DefaultListModel aModel) {
		this.owner = aController;
		this.list = aList;
		this.model = aModel;
	}
	
	@Override
	public final void run() {
    	list.setModel(model);
	}

}
