/*
 * Performs one tick of a HideLabelTask blink: the label shows on even ticks and hides on odd ones.
 * Unless the task's delay is 1, blinking is cancelled and the label hidden once the project no
 * longer needs saving.
 */
package com.controllers.common;

import com.views.GlobalState;

class ProjectSaveVisibilityTask implements Runnable {

		final HideLabelTask blinkTask;

		ProjectSaveVisibilityTask(HideLabelTask blinkTask) {
			this.blinkTask = blinkTask;
		}

		@Override
		public final void run() {
					if (HideLabelTask.getDelay(blinkTask) != 1) {
						if (!GlobalState.isProjectNeedSaving()) {
							blinkTask.cancel();
							HideLabelTask.getLabel(blinkTask).setVisible(false);
							return;
						}
					}

					HideLabelTask.getLabel(blinkTask).setVisible(HideLabelTask.getTicks(blinkTask) % 2 == 0);
				}
	}
