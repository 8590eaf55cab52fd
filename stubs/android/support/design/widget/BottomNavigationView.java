// Stand-in for the design library's BottomNavigationView: a plain LinearLayout of buttons.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Shows the visible items of a menu resource as a row of equal buttons. The menu comes from the
 * layout attribute app:menu (the app must declare {@code <attr name="menu" format="reference"/>})
 * or from inflateMenu(int). Each button has its item's id, title and icon. Tapping one calls the
 * OnNavigationItemSelectedListener; when it returns true that item becomes the checked (selected)
 * one. The first item starts selected.
 */
public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A PopupMenu is the public way to get an empty framework Menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    int menuRes = attrs.getAttributeResourceValue(i, 0);
                    if (menuRes != 0) {
                        inflateMenu(menuRes);
                    }
                }
            }
        }
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        buildButtons();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void buildButtons() {
        removeAllViews();
        boolean anyChecked = false;
        for (int i = 0; i < menu.size(); i++) {
            anyChecked |= menu.getItem(i).isChecked();
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (!anyChecked) {
                item.setCheckable(true);
                item.setChecked(true);
                anyChecked = true;
            }
            Button button = new Button(getContext());
            if (item.getItemId() != 0) {
                button.setId(item.getItemId());
            }
            button.setText(item.getTitle());
            Drawable icon = item.getIcon();
            if (icon != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            button.setEnabled(item.isEnabled());
            button.setSelected(item.isChecked());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            boolean checked = other == item;
            other.setCheckable(true);
            other.setChecked(checked);
            View button = findButton(other);
            if (button != null) {
                button.setSelected(checked);
            }
        }
    }

    private View findButton(MenuItem item) {
        int index = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem candidate = menu.getItem(i);
            if (!candidate.isVisible()) {
                continue;
            }
            if (candidate == item) {
                return getChildAt(index);
            }
            index++;
        }
        return null;
    }
}
