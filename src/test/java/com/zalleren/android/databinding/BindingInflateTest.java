/*
 * Inflates one activity, one fragment, one list-item and one dialog layout through their generated
 * binding classes inside a Robolectric activity, and checks that the bound views are present. The
 * list item is inflated with attachToParent true, so its root must end up inside the given
 * FrameLayout.
 */
package com.zalleren.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The layouts aapt packs inflate through their bindings, one of each kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void layoutsOfEachKindInflateThroughTheirBindings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        ActivityOtpBinding screen = ActivityOtpBinding.inflate(inflater);
        assertNotNull(screen.btnAction);
        screen.tvPhone.setText("+1 555 0100");
        // The tvPhone field takes a text and gives the same text back.
        assertEquals("+1 555 0100", screen.tvPhone.getText().toString());

        FragmentTitleBinding fragment = FragmentTitleBinding.inflate(inflater);
        assertNotNull(fragment.leftbutton);

        FrameLayout list = new FrameLayout(activity);
        ItemCommonEmptyBinding item = ItemCommonEmptyBinding.inflate(inflater, list, true);
        // Because attachToParent is true, the root is added to list, so its parent is list itself.
        assertSame(list, item.getRoot().getParent());

        DialogCheckoutBinding dialog = DialogCheckoutBinding.inflate(inflater);
        assertNotNull(dialog.btnSubmit);
        assertNotNull(dialog.tvMessage);
    }
}
