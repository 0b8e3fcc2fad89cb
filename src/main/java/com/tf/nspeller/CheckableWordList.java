package com.tf.nspeller;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class CheckableWordList extends JList
{

	/**
	 * 500 is MOUSE_CLICKED; a click in the leftmost 20 pixels toggles the row's check before
	 * normal list handling.
	 */
	protected void processMouseEvent(MouseEvent mouseevent)
	{
		if(mouseevent.getID() == 500 && mouseevent.getX() < 20)
			UserDictDialog.toggleSelected(control, mouseevent);
		super.processMouseEvent(mouseevent);
	}

	protected void processKeyEvent(KeyEvent keyevent)
	{
		// 401 is KEY_PRESSED; Space toggles too.
		if(keyevent.getID() == 401 && keyevent.getKeyChar() == ' ')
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
