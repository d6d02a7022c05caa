// Stand-in for maximus' "id" dialogs library for Basic4Android (com.maximus.id.id): InputList1, a modal
// list dialog (android.app.AlertDialog) shown with Msgbox.showModal.
package com.maximus.id;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    /**
     * Shows Items (as text) under Title and returns the index the user tapped, or DialogResponse.CANCEL
     * (-3) when the list was closed without a choice (e.g. by Back).
     */
    public static int InputList1(List Items, String Title, BA ba) {
        Activity activity = ba.findActivity();
        if (activity == null)
            throw new IllegalStateException("id.InputList1: no activity to show the list on.");
        CharSequence[] texts = new CharSequence[Items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(Items.Get(i));
        final int[] chosen = {DialogInterface.BUTTON_NEUTRAL};
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        if (Title != null && Title.length() > 0)
            b.setTitle(Title);
        b.setCancelable(true);
        b.setItems(texts, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                chosen[0] = which;
            }
        });
        Msgbox.showModal(b.create());
        return chosen[0];
    }
}
