package com.controllers.common;

import org.apache.log4j.Logger;

public class PeriodicTimer {

    static Logger logger = Logger.getLogger(PeriodicTimer.class);

	private java.util.Timer cancel = null;

    public PeriodicTimer() {

	}

	/**
	 * Start the timer.
	 * @param inputTimeInMinutes < time before the idle task is fired, also used as its period
	 */
	public final void startTimer(final int inputTimeInMinutes) {

		logger.debug(Strings.StringDecoder.decode(-3750));

		//start timer
		cancel = new java.util.Timer();
		// Minutes must be positive, because schedule rejects a zero or negative delay or period.
		// Above 35791 minutes the int product overflows.
		final int minutesInMS = inputTimeInMinutes * 60 * 1000;
		cancel.schedule(new IdleTask(), minutesInMS, minutesInMS);
	}
	/**
	 * Stop the timer.
	 */
	public final void stopTimer() {
		logger.debug(Strings.StringDecoder.decode(-3796));

		// Throws NullPointerException if startTimer was never called. Each startTimer replaces the
		// field, so only the latest timer is cancelled here.
		cancel.cancel();
	}

}
