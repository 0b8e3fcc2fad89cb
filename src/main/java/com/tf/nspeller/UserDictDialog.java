/*
 * Lets the user manage the list of user dictionary files. The list shows each file with an enabled
 * check that can be toggled by click or Space. Create, Add and Remove change the list model, and
 * Edit opens UserWordDialog on the selected dictionary. Selecting a row enables Edit and Remove
 * and shows its path. Add and Remove save the list at once. OK applies pending changes, saves, and
 * hands the active dictionaries to the engine, closing only when that succeeds. Cancel closes
 * without that final step.
 */
package com.tf.nspeller;

import com.tf.common.control.FileDialogFactory;
import com.tf.common.control.TFFileDialog;
import com.tf.common.control.TFOptionPane;
import com.tf.common.dlgs.TFDialog;
import com.tf.common.filesystem.FileSystemManager;
import com.tf.common.util.Resources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UserDictDialog extends TFDialog
    implements ActionListener, ListSelectionListener {

    private JButton createButton;
    private JButton editButton;
    private JButton addButton;
    private JButton removeButton;
    private JButton okButton;
    private JButton cancelButton;
    private JTextField pathField;
    private JList dictionaryList;
    private transient boolean dirty = false;
    /**
     * A single file filter whose description is filled from resources in the static block and
     * whose extension is "dic".
     */
    private static final String fileFilters[][] =
    {
        {
            null, "dic"
        }
    };
    private static final Resources resources;

    private UserDictDialog(Frame frame) {
        this(frame, true);
    }
    
    /**
     * The layout must be loaded in the constructor, since bindComponents looks up the widgets that
     * every handler uses.
     */
    private UserDictDialog(Frame frame, boolean modal) {
        super(frame, modal);
        loadLayout();
    }

    private UserDictDialog(Dialog dialog) {
        this(dialog, true);
    }
    
    private UserDictDialog(Dialog dialog, boolean modal) {
        super(dialog, modal);
        loadLayout();
    }

    private void loadLayout() {
        loadUI("com/tf/nspeller/ui/UDListDialog.ui", "com.tf.nspeller.resources.SpellerResource", getClass().getClassLoader());
        bindComponents();
    }

    /**
     * Looks up widgets by the names used in the UI file. Edit and Remove start disabled because
     * nothing is selected yet. OK is the default button, so Enter tries to save and close.
     */
    private void bindComponents() {
        JScrollPane jscrollpane = (JScrollPane) findComponent("scrollPane");
        dictionaryList = createList();
        jscrollpane.setViewportView(dictionaryList);
        jscrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jscrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pathField = (JTextField) findComponent("pathTextField");
        pathField.setEnabled(false);
        pathField.setDisabledTextColor(Color.black);
        createButton = (JButton) findComponent("createButton");
        editButton = (JButton) findComponent("editButton");
        addButton = (JButton) findComponent("addButton");
        removeButton = (JButton) findComponent("removeButton");
        okButton = (JButton) findComponent("okButton");
        cancelButton = (JButton) findComponent("cancelButton");
        editButton.setEnabled(false);
        removeButton.setEnabled(false);
        createButton.addActionListener(this);
        editButton.addActionListener(this);
        addButton.addActionListener(this);
        removeButton.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        jscrollpane.setFocusable(false);
        dictionaryList.setFocusable(true);
        pathField.setFocusable(false);
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * The list model is loaded from the stored dictionary list when the dialog is built. The
     * dialog itself listens for selection changes so it can update the buttons and the path field.
     */
    private DictionaryList createList() {
        DictionaryList list = new DictionaryList(this, DictionaryListModel.load());
        // Single selection, so Edit and Remove act on exactly one row.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DictionaryCellRenderer());
        list.addListSelectionListener(this);
        return list;
    }

    /**
     * Sends each button's action to its handler by comparing the event source with the button
     * fields.
     */
    public void actionPerformed(ActionEvent actionevent) {
        Object source = actionevent.getSource();
        if (source == createButton)
            onCreate();
        else
        if (source == editButton)
            onEdit();
        else
        if (source == addButton)
            onAdd();
        else
        if (source == removeButton)
            onRemove();
        else
        if (source == okButton)
            onOk();
        else
        if (source == cancelButton)
            onCancel();
    }

    /**
     * Edit and Remove are enabled only while a row is selected.
     */
    public void valueChanged(ListSelectionEvent listselectionevent) {
        if (dictionaryList.getSelectedIndex() != -1) {
            editButton.setEnabled(true);
            removeButton.setEnabled(true);
        } else {
            editButton.setEnabled(false);
            removeButton.setEnabled(false);
        }
        showSelectedPath();
    }

    /**
     * Opens the file dialog with mode 1, where onAdd uses mode 0. If the user cancels, the
     * directory or file is null and nothing changes. A path already in the model is refused with
     * an error naming the item. A new item starts disabled. Unlike onAdd, this does not save the
     * model here, so the new entry is stored only when OK saves it.
     */
    private void onCreate() {
        TFFileDialog fileDialog =
            createFileDialog(resources.getString("UDListDialog.fileDialog.title.create"), 1);
        fileDialog.setVisible(true);
        if (fileDialog.getDirectory() == null || fileDialog.getFile() == null)
            return;
        String path = fileDialog.getDirectory() + fileDialog.getFile();
        DictionaryListModel model = (DictionaryListModel) dictionaryList.getModel();
        DictionaryItem nitem = new DictionaryItem(path, false);
        if (!model.addItem(nitem)) {
            String pattern =
                resources.getString("UDListDialog.alreadyExistError");
            Object args[] =
            {
                nitem.name
            };
            String message =
                (new MessageFormat(pattern)).format(args);
            TFOptionPane.showMessage(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        } else {
            dictionaryList.requestFocus();
            return;
        }
    }

    /**
     * Opens the word editor for the selected dictionary. It is reached only while a row is
     * selected, because Edit is disabled otherwise.
     */
    private void onEdit() {
        DictionaryItem nitem = (DictionaryItem) dictionaryList.getSelectedValue();
        UserWordDialog.showWordDialog(getContentPane(), nitem);
        dictionaryList.requestFocus();
    }

    /**
     * Adds an existing dictionary file as a disabled item. A duplicate is refused with an error
     * and nothing is saved. Otherwise the list is saved at once, and a save failure is only
     * printed.
     */
    private void onAdd() {
        TFFileDialog fileDialog =
            createFileDialog(resources.getString("UDListDialog.fileDialog.title.add"), 0);
        fileDialog.setVisible(true);
        if (fileDialog.getDirectory() == null || fileDialog.getFile() == null)
            return;
        String path = fileDialog.getDirectory() + fileDialog.getFile();
        DictionaryListModel model = (DictionaryListModel) dictionaryList.getModel();
        DictionaryItem nitem = new DictionaryItem(path, false);
        if (!model.addItem(nitem)) {
            String pattern =
                resources.getString("UDListDialog.alreadyExistError");
            Object args[] =
            {
                nitem.name
            };
            String message =
                (new MessageFormat(pattern)).format(args);
            TFOptionPane.showMessage(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            model.save();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        dictionaryList.requestFocus();
    }

    /**
     * Removes the selected row after confirmation and saves the list at once. A save failure is
     * only printed.
     */
    private void onRemove() {
        String message =
            resources.getString("UDListDialog.confirmDeleting");
        int answer = TFOptionPane.showConfirm(this, message, getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Only Yes goes on to delete.
        if (answer != JOptionPane.YES_OPTION)
            return;
        DictionaryListModel model = (DictionaryListModel) dictionaryList.getModel();
        model.removeItem(dictionaryList.getSelectedIndex());
        try {
            model.save();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        dictionaryList.requestFocus();
    }

    private Frame findParentFrame() {
        for (Container container = getParent(); container != null; container = container.getParent())
            if (container instanceof Frame)
                return (Frame) container;

        return null;
    }

    /**
     * Each file dialog uses the dictionary filter and starts in the folder the file system manager
     * returns for "DOCS".
     */
    private TFFileDialog createFileDialog(String title, int mode) {
        TFFileDialog fileDialog = FileDialogFactory.createFileDialog(this, title, mode);
        fileDialog.setFileFilters(fileFilters, 0);
        fileDialog.setInitialDirectory(FileSystemManager.getInstance().getPath("DOCS"));
        return fileDialog;
    }

    protected void processWindowEvent(WindowEvent windowevent) {
        // The list takes focus when the dialog appears.
        if (windowevent.getID() == WindowEvent.WINDOW_OPENED)
            dictionaryList.requestFocus();
        super.processWindowEvent(windowevent);
    }

    /**
     * When the selection is cleared, the field keeps the last path shown.
     */
    private void showSelectedPath() {
        DictionaryItem nitem = (DictionaryItem) dictionaryList.getSelectedValue();
        if (nitem != null)
            pathField.setText(nitem.path);
    }

    /**
     * The dialog stays open when saving fails, so the user can see the error and try again.
     */
    private void onOk() {
        if (saveDictionary())
            dispose();
    }

    /**
     * Closes without saveDictionary, so the engine's user dictionaries are not updated. Items
     * added by onAdd or removed by onRemove have already been saved.
     */
    private void onCancel() {
        dispose();
    }

    private boolean saveDictionary() {
        DictionaryListModel model = (DictionaryListModel) dictionaryList.getModel();
        // Pending changes are applied before saving so the engine receives the updated active set;
        // when saving fails the user is told and the dialog stays open.
        DictionaryListModel.applyChanges(model);
        try {
            model.save();
            EngineProvider.getEngine().setUserDictionaries(model.getActiveDictionaries());
            return true;
        } catch (Exception exception) {
            // The exception's message is put into the resource pattern as its single argument.
            TFOptionPane.showMessage(this, MessageFormat.format(resources.getString("UDListDialog.saveError"), exception.getMessage()), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    private void toggleSelected(InputEvent inputevent) {
        DictionaryListModel dictionaryitemlist = (DictionaryListModel) dictionaryList.getModel();
        int index = dictionaryList.getSelectedIndex();
        // Flips the enabled flag of the selected row; with none selected there is nothing to flip.
        if (index == -1)
            return;
        boolean enabled = ((DictionaryItem) dictionaryitemlist.getElementAt(index)).enabled;
        dictionaryitemlist.setItemEnabled(index, !enabled);
    }

    /**
     * The owner window found for the component decides which constructor is used; any owner that
     * is not a Frame is cast to Dialog. The dialog is packed, centred on the component and shown.
     * A modal dialog blocks here until it is closed.
     */
    public static void showDialog(Component component, boolean modal) {
        UserDictDialog userdictdialog = null;
        Window window = getWindowFor(component);
        if (window instanceof Frame)
            userdictdialog = new UserDictDialog((Frame) window, modal);
        else
            userdictdialog = new UserDictDialog((Dialog) window, modal);
        userdictdialog.pack();
        userdictdialog.setLocationRelativeTo(component);
        userdictdialog.setVisible(true);
    }

    public static void showDialogDefault(Component component) {
        showDialog(component, true);
    }

    /**
     * Static entry point that the custom list classes use to reach the private toggle on their
     * owning dialog.
     */
    static void toggleSelected(UserDictDialog dialog, InputEvent inputevent) {
        dialog.toggleSelected(inputevent);
    }

    static {
        // Loaded once per class, before any dialog is built, so the file filter description is in
        // place when createFileDialog first runs.
        resources = Resources.load("com.tf.nspeller.resources.SpellerResource", Locale.getDefault(),
					   	 UserDictDialog.class.getClassLoader());
        fileFilters[0][0] =
            resources.getString("UDListDialog.userDicFileDesc");
    }
}
