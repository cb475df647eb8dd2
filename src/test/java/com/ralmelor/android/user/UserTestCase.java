package com.ralmelor.android.user;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;

import org.robolectric.android.controller.ActivityController;

/** Opens the mine tab the way a user does and follows its entries. */
abstract class UserTestCase extends AppTestCase {

    /** Picks an item of the list dialog shown last, once it shows. */
    static void pick(String item) {
        waitUntil("list dialog", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ListView list = ((AlertDialog) latestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** MainActivity on the mine tab; when signed in, once the profile has arrived. */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> controller = controller(MainActivity.class, intent(MainActivity.class));
        MainActivity main = controller.get();
        clickText(main.findViewById(R.id.main_tablayout), "我的");
        if (prefs().getBoolean("ISLOGIN", false)) {
            waitUntil("profile", () -> !text(main, R.id.tv_user_create_date_id).isEmpty());
        }
        return controller;
    }

    /** Follows an entry of the mine tab to its screen, created and resumed. */
    static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return controller(screen, started(from, screen));
    }
}
