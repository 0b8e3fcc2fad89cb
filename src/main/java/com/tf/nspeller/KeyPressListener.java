/*
 * Calls SpellDialog.setChangedByProgram with false on every key press in the component it is
 * attached to, and ignores key typed and key released events.
 */
package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyPressListener implements KeyListener
{

	public void keyTyped(KeyEvent keyevent)
	{
	}

	public void keyPressed(KeyEvent keyevent)
	{
		SpellDialog.setChangedByProgram(control, false);
	}

	public void keyReleased(KeyEvent keyevent)
	{
	}

	KeyPressListener(SpellDialog control)
	{
		this.control = control;
	}

	private final SpellDialog control;
}
