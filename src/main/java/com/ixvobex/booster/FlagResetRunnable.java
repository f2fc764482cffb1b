package com.ixvobex.booster;

/** Runnable that clears MainActivity's backPressedOnce flag. */
class FlagResetRunnable implements Runnable {
	final MainActivity activity;

	FlagResetRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//reset back pressed flag
		activity.backPressedOnce = false;
	}
}
