// Stand-in for Andrew Graham's Dialogs library for Basic4Android
// (anywheresoftware.b4a.agraham.dialogs): InputDialog (text input), NumberDialog (number input) and
// FileDialog (folder/file chooser), each a modal android.app.AlertDialog shown with Msgbox.showModal.
// Show returns the button the user pressed: DialogResponse.POSITIVE (-1), NEGATIVE (-2), CANCEL (-3,
// also when the dialog is dismissed without a button, e.g. by Back).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class InputDialog {
    private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
    private String input = "";
    private boolean passwordMode;
    private String hint = "";
    private int hintColor;
    private boolean hintColorSet;

    public void setInputType(int InputType) {
        inputType = InputType;
    }

    public void setInput(String Input) {
        input = Input;
    }

    /** The text in the box when the dialog was closed. */
    public String getInput() {
        return input;
    }

    public void setPasswordMode(boolean PasswordMode) {
        passwordMode = PasswordMode;
    }

    public void setHint(String Hint) {
        hint = Hint;
    }

    public void setHintColor(int Color) {
        hintColor = Color;
        hintColorSet = true;
    }

    /** Shows the message and a text box; modal. Buttons with an empty text are not shown. */
    public int Show(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative,
            BA ba, Bitmap Icon) {
        Activity activity = activityOf(ba);
        final EditText edit = new EditText(activity);
        edit.setInputType(inputType);
        if (passwordMode)
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit.setHint(hint);
        if (hintColorSet)
            edit.setHintTextColor(hintColor);
        edit.setText(input);
        edit.setSelection(edit.getText().length());
        AlertDialog.Builder b = builder(activity, Title, Icon).setMessage(Message).setView(edit);
        return showModal(b, Positive, Cancel, Negative, new Runnable() {
            public void run() {
                input = edit.getText().toString();
            }
        });
    }

    // ---- shared by the three dialogs ----

    static Activity activityOf(BA ba) {
        Activity activity = ba.findActivity();
        if (activity == null)
            throw new IllegalStateException("No activity to show the dialog on.");
        return activity;
    }

    static AlertDialog.Builder builder(Context context, CharSequence title, Bitmap icon) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        if (icon != null)
            b.setIcon(new BitmapDrawable(context.getResources(), icon));
        b.setCancelable(true);
        return b;
    }

    /**
     * Adds the non-empty buttons (Positive -> BUTTON_POSITIVE, Cancel -> BUTTON_NEUTRAL, Negative ->
     * BUTTON_NEGATIVE), shows the dialog modally and returns the pressed button's code, CANCEL (-3) when
     * it was closed otherwise. onClose then records the dialog's content.
     */
    static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative,
            final Runnable onClose) {
        final int[] result = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        Msgbox.showModal(b.create());
        if (onClose != null)
            onClose.run();
        return result[0];
    }

    /**
     * Number input: a box for Digits digits (plus Decimal decimals, and a sign when ShowSign). Number is
     * an int: the value times 10^Decimal.
     */
    public static class NumberDialog {
        private int digits = 1;
        private int decimal;
        private boolean showSign;
        private int number;

        public void setDigits(int Digits) {
            digits = Digits;
        }

        public void setDecimal(int Decimal) {
            decimal = Decimal;
        }

        public void setShowSign(boolean ShowSign) {
            showSign = ShowSign;
        }

        public void setNumber(int Number) {
            number = Number;
        }

        /** The number entered (set when the dialog closes with the Positive button). */
        public int getNumber() {
            return number;
        }

        public int Show(CharSequence Title, String Positive, String Cancel, String Negative, BA ba, Bitmap Icon) {
            Activity activity = activityOf(ba);
            final EditText edit = new EditText(activity);
            int type = android.text.InputType.TYPE_CLASS_NUMBER;
            if (decimal > 0)
                type |= android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            if (showSign)
                type |= android.text.InputType.TYPE_NUMBER_FLAG_SIGNED;
            edit.setInputType(type);
            int maxLength = digits + (decimal > 0 ? decimal + 1 : 0) + (showSign ? 1 : 0);
            edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            edit.setText(format(number));
            edit.setSelection(edit.getText().length());
            AlertDialog.Builder b = builder(activity, Title, Icon).setView(edit);
            final String[] text = new String[1];
            int result = showModal(b, Positive, Cancel, Negative, new Runnable() {
                public void run() {
                    text[0] = edit.getText().toString().trim();
                }
            });
            if (result == DialogInterface.BUTTON_POSITIVE) {
                Integer n = parse(text[0]);
                if (n != null)
                    number = n;
            }
            return result;
        }

        private String format(int n) {
            if (decimal <= 0)
                return String.valueOf(n);
            return java.math.BigDecimal.valueOf(n, decimal).toPlainString();
        }

        /** The entered text as the scaled int; an empty box is 0 (all digits zero); null if unreadable. */
        private Integer parse(String s) {
            if (s.length() == 0)
                return 0;
            try {
                return new java.math.BigDecimal(s).movePointRight(Math.max(decimal, 0))
                        .setScale(0, java.math.RoundingMode.HALF_UP).intValueExact();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * Folder and file chooser: lists FilePath's folders (and files); tapping a folder opens it (".." goes
     * up), tapping a file selects it. FilePath is the folder shown when the dialog closes.
     */
    public static class FileDialog {
        /** Text colour of the list entries. */
        public int TextColor = android.graphics.Color.WHITE;
        private boolean fastScroll;
        private String filePath = "";

        public void setFastScroll(boolean FastScroll) {
            fastScroll = FastScroll;
        }

        public void setFilePath(String FilePath) {
            filePath = FilePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public int Show(CharSequence Title, String Positive, String Cancel, String Negative, BA ba, Bitmap Icon) {
            Activity activity = activityOf(ba);
            final File[] current = {new File(filePath)};
            final TextView pathView = new TextView(activity);
            final ArrayList<String> entries = new ArrayList<String>();
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_list_item_1, entries) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    if (v instanceof TextView)
                        ((TextView) v).setTextColor(TextColor);
                    return v;
                }
            };
            final ListView list = new ListView(activity);
            list.setAdapter(adapter);
            list.setFastScrollEnabled(fastScroll);
            final Runnable fill = new Runnable() {
                public void run() {
                    pathView.setText(current[0].getPath());
                    entries.clear();
                    if (current[0].getParentFile() != null)
                        entries.add("..");
                    File[] files = current[0].listFiles();
                    if (files != null) {
                        Arrays.sort(files);
                        for (File f : files)
                            entries.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                    }
                    adapter.notifyDataSetChanged();
                }
            };
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String name = entries.get(position);
                    if (name.equals("..")) {
                        current[0] = current[0].getParentFile();
                    } else if (name.endsWith("/")) {
                        current[0] = new File(current[0], name.substring(0, name.length() - 1));
                    } else {
                        // Tapping a file only shows its path in the text above the list. This stub
                        // keeps no chosen file name, unlike the library's FileDialog, whose
                        // ChosenName property returns the tapped file. Here a caller gets only the
                        // folder, through FilePath.
                        pathView.setText(new File(current[0], name).getPath());
                        return;
                    }
                    fill.run();
                }
            });
            fill.run();
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(pathView);
            layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            AlertDialog.Builder b = builder(activity, Title, Icon).setView(layout);
            int result = showModal(b, Positive, Cancel, Negative, null);
            if (result == DialogInterface.BUTTON_POSITIVE)
                filePath = current[0].getPath();
            return result;
        }
    }
}
