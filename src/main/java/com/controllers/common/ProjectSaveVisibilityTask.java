package com.controllers.common;

import com.views.GlobalState;

class ProjectSaveVisibilityTask implements Runnable {

		final BlinkingLabelTask blinkTask;

		ProjectSaveVisibilityTask(BlinkingLabelTask blinkTask) {
			this.blinkTask = blinkTask;
		}

		@Override
		public final void run() {
					if (BlinkingLabelTask.getDelay(blinkTask) != 1) {
						if (!GlobalState.isProjectNeedSaving()) {
							blinkTask.cancel();
							BlinkingLabelTask.getLabel(blinkTask).setVisible(false);
							return;
						}
					}

					BlinkingLabelTask.getLabel(blinkTask).setVisible(BlinkingLabelTask.getTicks(blinkTask) % 2 == 0);
				}
	}
