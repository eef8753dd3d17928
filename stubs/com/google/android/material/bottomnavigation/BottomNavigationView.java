// Stand-in for Material BottomNavigationView (not served here): a horizontal bar from XML with one
// tappable child (icon over title) per item of the menu named by app:menu. Tapping an item calls the
// listener and checks the item when the listener agrees; the checked item shows selected, the others faded.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int attrId = getResources().getIdentifier("menu", "attr", context.getPackageName());
        int menuRes = 0;
        if (attrs != null && attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            menuRes = a.getResourceId(0, 0);
            a.recycle();
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        int iconSize = Math.round(24 * getResources().getDisplayMetrics().density);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // one checked item at a time across the bar
            menu.setGroupCheckable(item.getGroupId(), true, true);
            TextView child = new TextView(context);
            child.setText(item.getTitle());
            child.setGravity(Gravity.CENTER);
            child.setTextColor(Color.WHITE);
            child.setPadding(0, pad, 0, pad);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, iconSize, iconSize);
                child.setCompoundDrawables(null, icon, null, null);
            }
            child.setClickable(true);
            child.setOnClickListener(new ItemClick(item));
            addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        showChecked();
    }

    // The one method the selection listener has: return true to show the item as selected.
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private final class ItemClick implements View.OnClickListener {
        private final MenuItem item;

        ItemClick(MenuItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (listener == null || listener.onNavigationItemSelected(item)) {
                item.setChecked(true);
            }
            showChecked();
        }
    }

    // Each child shows its item's checked state (selected, full alpha) or not (faded).
    private void showChecked() {
        for (int i = 0; i < getChildCount() && i < menu.size(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            View child = getChildAt(i);
            child.setSelected(checked);
            child.setAlpha(checked ? 1f : 0.6f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        showChecked();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // so a checked state set straight on the menu also shows
        showChecked();
        super.dispatchDraw(canvas);
    }
}
