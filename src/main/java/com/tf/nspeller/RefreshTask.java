/*
 * Runs SpellDialog.refresh for its dialog when executed as a Runnable.
 */
package com.tf.nspeller;

class RefreshTask
    implements Runnable {

    private final SpellDialog control;

    RefreshTask(SpellDialog control) {
        this.control = control;
    }

    public void run() {
        SpellDialog.refresh(control);
    }
}
