/*
 * Edits the words of one user dictionary. The dialog copies the dictionary's words into a sorted
 * list model, lets the user add the typed word or remove the selected words, and writes the sorted
 * words back to the dictionary when the window is closed. Typing in the word field selects a
 * matching entry. updateButtons then enables Add or Remove and moves the default button, which
 * decides what Enter does in the field.
 */
package com.tf.nspeller;

import com.tf.common.dlgs.TFDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UserWordDialog extends TFDialog
    implements ActionListener, ListSelectionListener, DocumentListener {

    private WordListModel model;
    private JTextField wordField;
    private JTextField pathField;
    private JButton addButton;
    private JButton removeButton;
    private JButton closeButton;
    private JList wordJList;
    private DictionaryItem dictItem;

    /**
     * The item must be stored before the widgets are created, because createWidgets shows its path
     * and loadWords reads its words. The buttons are set last, once the list is filled.
     */
    private void init(DictionaryItem dictionaryitem) {
        dictItem = dictionaryitem;
        loadUI("com/tf/nspeller/ui/UDWordListDialog.ui", "com.tf.nspeller.resources.SpellerResource", getClass().getClassLoader());
        createWidgets();
        loadWords();
        updateButtons();
    }

    private void createWidgets() {
        wordField = (JTextField) findComponent("wordTextField");
        wordField.addActionListener(this);
        // The document listener lets every edit rerun the match and the button state through
        // onTextChanged.
        wordField.getDocument().addDocumentListener(this);
        addButton = (JButton) findComponent("addButton");
        removeButton = (JButton) findComponent("removeButton");
        closeButton = (JButton) findComponent("closeButton");
        addButton.addActionListener(this);
        removeButton.addActionListener(this);
        closeButton.addActionListener(this);
        model = new WordListModel();
        wordJList = new JList(model);
        wordJList.addListSelectionListener(this);
        JScrollPane jscrollpane = (JScrollPane) findComponent("scrollPane");
        jscrollpane.setViewportView(wordJList);
        jscrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jscrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pathField = (JTextField) findComponent("pathTextField");
        pathField.setEnabled(false);
        pathField.setDisabledTextColor(Color.black);
        pathField.setText(dictItem.path);
    }

    private void loadWords() {
        model.setWords(dictItem.getWords());
        model.sortWords();
    }

    /**
     * The list is sorted again before writing, because words added since loading may be out of
     * order.
     */
    private void saveWords() {
        model.sortWords();
        dictItem.setWords(model.getWords());
    }

    protected void processWindowEvent(WindowEvent windowevent) {
        // Dispose from any close path ends in WINDOW_CLOSED, so
        // the sorted words are written back each time.
        if (windowevent.getID() == WindowEvent.WINDOW_CLOSING)
            onClose();
        else
        if (windowevent.getID() == WindowEvent.WINDOW_CLOSED)
            saveWords();
        super.processWindowEvent(windowevent);
    }

    /**
     * Enter in the word field acts in this order: add when Add is enabled, remove when Remove is
     * enabled and is the default button, otherwise close.
     */
    public void actionPerformed(ActionEvent actionevent) {
        Object source = actionevent.getSource();
        if (source == addButton)
            onAddWord();
        else
        if (source == wordField) {
            if (addButton.isEnabled())
                onAddWord();
            else
            if (removeButton.isEnabled() && removeButton.isDefaultButton())
                onRemoveWords();
            else
                onClose();
        } else
        if (source == removeButton)
            onRemoveWords();
        else
        if (source == closeButton)
            onClose();
    }

    public void valueChanged(ListSelectionEvent listselectionevent) {
        updateButtons();
    }

    public void changedUpdate(DocumentEvent documentevent) {
    }

    public void insertUpdate(DocumentEvent documentevent) {
        onTextChanged();
    }

    public void removeUpdate(DocumentEvent documentevent) {
        onTextChanged();
    }

    /**
     * Selecting the new word fires valueChanged, and updateButtons then disables Add, because
     * isValidWord needs an empty selection. Close then becomes the default button, so a second
     * Enter closes the dialog instead of adding again.
     */
    private void onAddWord() {
        String word = wordField.getText();
        model.addWord(word);
        wordJList.setSelectedValue(word, true);
        getRootPane().setDefaultButton(closeButton);
    }

    /**
     * The listener is detached while the field is cleared. Otherwise onTextChanged would run for
     * the empty text, clear the list selection, and leave no selected words to remove.
     */
    private void onRemoveWords() {
        wordField.getDocument().removeDocumentListener(this);
        wordField.setText("");
        wordField.getDocument().addDocumentListener(this);
        Object selected[] = wordJList.getSelectedValues();
        for (int i = 0; i < selected.length; i++)
            model.removeWord(selected[i]);

        getRootPane().setDefaultButton(closeButton);
    }

    private void onClose() {
        dispose();
    }

    /**
     * Any negative result from findWord becomes -1, which clears the selection. Otherwise the
     * matching row is selected, and that also makes Add invalid for a word that is already
     * present.
     */
    private void onTextChanged() {
        String word = wordField.getText();
        int index = model.findWord(word);
        index = Math.max(index, -1);
        if (index != -1)
            wordJList.setSelectedIndex(index);
        else
            wordJList.clearSelection();
        updateButtons();
    }

    /**
     * The default button goes to Add first, then Remove, then Close, so Enter always has a target.
     */
    private void updateButtons() {
        String word = wordField.getText();
        addButton.setEnabled(isValidWord(word));
        removeButton.setEnabled(!wordJList.isSelectionEmpty());
        if (addButton.isEnabled())
            getRootPane().setDefaultButton(addButton);
        else
        if (removeButton.isEnabled())
            getRootPane().setDefaultButton(removeButton);
        else
            getRootPane().setDefaultButton(closeButton);
    }

    // a word may not start or end with a delimiter nor contain brackets, '*', '=', '<', '>' or "--"
    private boolean isValidWord(String word) {
        // Apostrophes and hyphens are refused only at the ends, so "don't" and "co-op" pass but
        // "'tis" and "co--op" do not. Text that matches a selected list entry also fails, through
        // the last test.
        String delimiters = " \t\n\r`~!@#$%^&*()-_=+\\|[{}];:'\"<>,./?\u00a9\u00ae\u2122";
        return word.length() != 0 && delimiters.indexOf(word.charAt(0)) < 0 && delimiters.indexOf(word.charAt(word.length() - 1)) < 0 && word.indexOf('*') < 0 && word.indexOf('(') < 0 && word.indexOf(')') < 0 && word.indexOf('{') < 0 && word.indexOf('}') < 0 && word.indexOf('[') < 0 && word.indexOf(']') < 0 && word.indexOf('=') < 0 && word.indexOf('<') < 0 && word.indexOf('>') < 0 && word.indexOf("--") < 0 && wordJList.isSelectionEmpty();
    }

    /**
     * Always modal, so showWordDialog returns only after the dialog closes and the words have been
     * written back.
     */
    private UserWordDialog(Frame frame, DictionaryItem dictionaryitem) {
        super(frame, true);
        init(dictionaryitem);
    }

    private UserWordDialog(Dialog dialog, DictionaryItem dictionaryitem) {
        super(dialog, true);
        init(dictionaryitem);
    }

    /**
     * Picks a Frame or Dialog owner from the component's window, then packs the dialog, centres it
     * on the component and shows it.
     */
    public static void showWordDialog(Component component, DictionaryItem dictionaryitem) {
        UserWordDialog userworddialog = null;
        Window window = getWindowFor(component);
        if (window instanceof Frame)
            userworddialog = new UserWordDialog((Frame) window, dictionaryitem);
        else
            userworddialog = new UserWordDialog((Dialog) window, dictionaryitem);
        userworddialog.pack();
        userworddialog.setLocationRelativeTo(component);
        userworddialog.setVisible(true);
    }
}
