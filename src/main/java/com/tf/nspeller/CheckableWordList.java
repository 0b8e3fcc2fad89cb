package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class CheckableWordList extends JList
{

	/**
	 * A click in the leftmost 20 pixels toggles the row's check before
	 * normal list handling.
	 */
	protected void processMouseEvent(MouseEvent mouseevent)
	{
		if(mouseevent.getID() == MouseEvent.MOUSE_CLICKED && mouseevent.getX() < 20)
			UserDictDialog.toggleSelected(control, mouseevent);
		super.processMouseEvent(mouseevent);
	}

	protected void processKeyEvent(KeyEvent keyevent)
	{
		// Space toggles too.
		if(keyevent.getID() == KeyEvent.KEY_PRESSED && keyevent.getKeyChar() == ' ')
			UserDictDialog.toggleSelected(control, keyevent);
		super.processKeyEvent(keyevent);
	}

	CheckableWordList(UserDictDialog control, ListModel listmodel)
	{
		super(listmodel);
		this.control = control;
	}

	private final UserDictDialog control;
}
