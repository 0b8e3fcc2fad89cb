/*
 * Runs the interactive spell check: it asks the SpellSource for words one by one and checks each
 * through TFSpellChecker in the language chosen in the combo box. It stops on the first misspelt
 * word and shows it with its suggestions. The buttons ignore it once, ignore it for good, add it
 * to the user words, or replace it in the source with the text area's content. Each of these
 * clears currentWord and calls refresh to find the next word. changedByProgram tells the dialog's
 * own writes to the word area from the user's typing, so that only typing clears the chosen
 * suggestion. showDialog builds the dialog for the owner window, places it, and queues the first
 * refresh.
 */
package com.tf.nspeller;

import com.tf.common.control.TFOptionPane;
import com.tf.common.dlgs.TFDialog;
import com.tf.common.util.Resources;
import com.tf.xcom.nspeller.SpellChecker;
import com.tf.xcom.nspeller.SpellSource;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Walks the words of a SpellSource and shows each misspelt one with its suggestions, to be
 * ignored, added, or changed in the source.
 */
class SpellDialog extends TFDialog
    implements ActionListener, ListSelectionListener, ItemListener {

    /**
     * The bundle that the layout is also loaded with; it gives the completion message and the
     * not-in-dictionary label.
     */
    private static final Resources resources = Resources.load("com.tf.nspeller.resources.SpellerResource",
        Locale.getDefault(), SpellDialog.class.getClassLoader());
    private final SpellSource source;
    /**
     * Made with the dialog and attached to the word area's document in loadLayout;
     * getTextChangeListener hands out this same instance.
     */
    private final TextChangeListener textChangeListener = new TextChangeListener(this);
    private final LanguageNames languages = new LanguageNames();
    private JLabel wordLabel;
    private WordTextArea wordArea;
    private JList suggestionList;
    private final DefaultListModel suggestions = new DefaultListModel();
    private JComboBox languageBox;
    private JButton ignoreButton;
    private JButton ignoreAllButton;
    private JButton addButton;
    private JButton changeButton;
    private JButton closeButton;
    /**
     * The misspelt word on show; null when the next one is to be found.
     */
    private String currentWord;
    /**
     * While true, onTextChanged returns at once; it is set after each write of the dialog into the
     * word area, and setChangedByProgram lets other package classes change it.
     */
    private boolean changedByProgram;

    /**
     * One constructor for each owner kind that showDialog can find; source is set before
     * loadLayout attaches the listeners that later read it.
     */
    private SpellDialog(Frame frame, SpellSource source, boolean modal) {
        super(frame, modal);
        this.source = source;
        loadLayout();
    }

    private SpellDialog(Dialog dialog, SpellSource source, boolean modal) {
        super(dialog, modal);
        this.source = source;
        loadLayout();
    }

    private void loadLayout() {
        // The findComponent lookups below rely on the component names this layout defines; the
        // word area and suggestion list are made here and put into its scroll panes.
        loadUI("com/tf/nspeller/ui/SpellDialog.ui", "com.tf.nspeller.resources.SpellerResource", getClass().getClassLoader());
        wordLabel = (JLabel) findComponent("wordLabel");
        wordArea = new WordTextArea(this);
        wordArea.setRows(3);
        wordArea.setLineWrap(true);
        wordArea.addKeyListener(new KeyPressListener(this));
        // Every change of the word text, by the dialog or by the user, reaches this listener.
        wordArea.getDocument().addDocumentListener(textChangeListener);
        ((JScrollPane) findComponent("wordScrollPane")).setViewportView(wordArea);
        suggestionList = new JList(suggestions);
        suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        suggestionList.setCellRenderer(new FocusBorderRenderer(this));
        // Selecting a suggestion calls valueChanged, which copies it into the word area.
        suggestionList.addListSelectionListener(this);
        ((JScrollPane) findComponent("suggestionScrollPane")).setViewportView(suggestionList);
        // Sorted on a clone, so the array from getDictionaries keeps its order.
        String[] codes = TFSpellChecker.getInstance().getDictionaries().clone();
        // Ordered by display name, not by code, through getLanguages.
        Arrays.sort(codes, new LanguageComparator(this));
        languageBox = (JComboBox) findComponent("languageComboBox");
        languageBox.setModel(new DefaultComboBoxModel(codes));
        languageBox.setRenderer(new LanguageCellRenderer(this));
        // Not editable, so a language that isn't listed leaves the first one chosen.
        languageBox.setSelectedItem(Locale.getDefault().getLanguage());
        // Attached after the first selection, so choosing the default language queues no refresh.
        languageBox.addItemListener(this);
        ignoreButton = bindButton("ignoreButton");
        ignoreAllButton = bindButton("ignoreAllButton");
        addButton = bindButton("addButton");
        changeButton = bindButton("changeButton");
        closeButton = bindButton("closeButton");
        // Ignore is the default until refresh finds a word that has suggestions.
        getRootPane().setDefaultButton(ignoreButton);
    }

    private JButton bindButton(String name) {
        JButton button = (JButton) findComponent(name);
        button.addActionListener(this);
        return button;
    }

    LanguageNames getLanguages() {
        return languages;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Object button = actionevent.getSource();
        if (button == closeButton) {
            dispose();
            return;
        }
        // Ignore has no branch of its own: like every button but Close, it ends by clearing
        // currentWord so refresh moves on. Ignore All and Add go through the checker, so later
        // copies of the word then pass the check in refresh.
        if (button == ignoreAllButton)
            TFSpellChecker.getInstance().ignoreWord(currentWord);
        else
        if (button == addButton)
            TFSpellChecker.getInstance().addWord(currentWord);
        else
        if (button == changeButton)
            source.replaceWord(wordArea.getText());
        currentWord = null;
        refresh();
    }

    public void valueChanged(ListSelectionEvent listselectionevent) {
        Object suggestion = suggestionList.getSelectedValue();
        // Null once the selection is cleared; the word area then keeps its text.
        if (suggestion != null) {
            wordArea.setText((String) suggestion);
            // Set after setText, so onTextChanged keeps returning early until something resets the
            // flag.
            changedByProgram = true;
        }
    }

    public void itemStateChanged(ItemEvent itemevent) {
        // A change of choice also fires DESELECTED for the old item, so only SELECTED counts; the
        // refresh runs later on the event thread, after this event has been handled.
        if (itemevent.getStateChange() == ItemEvent.SELECTED)
            SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /**
     * Keeps the current word while it is misspelt in the chosen language, else takes words from
     * the source until one is; at the end of the text it says that the check is complete and
     * closes.
     */
    private void refresh() {
        SpellChecker checker = TFSpellChecker.getInstance();
        String language = (String) languageBox.getSelectedItem();
        // A current word still misspelt in the chosen language stays; else words are read until
        // one fails. Example: with "gut" shown as misspelt in English, choosing German makes it
        // pass, so the next word is read.
        while (currentWord == null || checker.checkWordInDictionary(currentWord, language)) {
            currentWord = source.nextWord();
            if (currentWord == null) {
                TFOptionPane.showMessage(this, resources.getString("SpellDialog.complete"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
                dispose();
                return;
            }
        }
        wordLabel.setText(resources.getString("SpellDialog.notInDictionary") + " " + currentWord);
        wordArea.setText(currentWord);
        changedByProgram = true;
        suggestions.clear();
        for (String suggestion : checker.suggestWordsInDictionary(currentWord, language))
            suggestions.addElement(suggestion);
        // With no suggestions Enter ignores the word; with some, Enter changes it to the chosen
        // one.
        if (suggestions.isEmpty()) {
            getRootPane().setDefaultButton(ignoreButton);
        } else {
            // choosing the first suggestion puts it in the text area, ready for Change
            suggestionList.setSelectedIndex(0);
            getRootPane().setDefaultButton(changeButton);
        }
    }

    /**
     * On the user's edit of the word: no suggestion stays chosen, and Change becomes the default.
     */
    private void onTextChanged() {
        if (changedByProgram)
            return;
        suggestionList.clearSelection();
        getRootPane().setDefaultButton(changeButton);
    }

    /**
     * Static accessors through which helper classes of the package reach the dialog's private
     * members.
     */
    static void refresh(SpellDialog dialog) {
        dialog.refresh();
    }

    static void onTextChanged(SpellDialog dialog) {
        dialog.onTextChanged();
    }

    static void setChangedByProgram(SpellDialog dialog, boolean flag) {
        dialog.changedByProgram = flag;
    }

    static TextChangeListener getTextChangeListener(SpellDialog dialog) {
        return dialog.textChangeListener;
    }

    /**
     * At (0, 0) the dialog is placed relative to the component, else at (x, y) on the screen.
     */
    public static void showDialog(Component component, SpellSource source, boolean modal, int x, int y) {
        SpellDialog spelldialog = null;
        // Any window that is not a Frame is cast to Dialog.
        Window window = getWindowFor(component);
        if (window instanceof Frame)
            spelldialog = new SpellDialog((Frame) window, source, modal);
        else
            spelldialog = new SpellDialog((Dialog) window, source, modal);
        // Packed before placing, so setLocationRelativeTo centres the dialog by its real size.
        spelldialog.pack();
        if (x == 0 && y == 0)
            spelldialog.setLocationRelativeTo(component);
        else
            positionDialog(spelldialog, x, y);
        // Queued before setVisible, since setVisible blocks until a modal dialog closes; the task
        // then runs while the dialog shows.
        SwingUtilities.invokeLater(new RefreshTask(spelldialog));
        spelldialog.setVisible(true);
    }

    static void positionDialog(Component component, int x, int y) {
        component.setLocation(x, y);
    }

    static Rectangle getDialogBounds(Component component) {
        return component.getBounds();
    }
}
