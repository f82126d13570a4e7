/*
 * Drawer menu whose four text items open their screens. The hosting activity must pass its drawer
 * through set_drawer before any tap, and setSelectedItem works only after onCreateView has built
 * the items.
 */
package com.solteren.hesabdariholu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.solteren.hesabdariholu.R;
import com.solteren.hesabdariholu.activities.FavoritesActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SearchActivity;
import com.solteren.hesabdariholu.activities.SettingsActivity;

/**
 * The drawer menu of layout_base. Items are numbered for setSelectedItem: 1 Home, 2 Favorites,
 * 3 Settings, 4 Search.
 */
public class NavMenuFrag extends Fragment implements View.OnClickListener {
    /**
     * Same order as items, so index i opens screens[i] and carries menu number i + 1.
     */
    private static final Class<?>[] screens = {HomeActivity.class, FavoritesActivity.class,
            SettingsActivity.class, SearchActivity.class};
    private DrawerLayout drawer;
    private TextView[] items;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_nav_menu, container, false);
        items = new TextView[]{view.findViewById(R.id.menu_home), view.findViewById(R.id.menu_favorites),
                view.findViewById(R.id.menu_settings), view.findViewById(R.id.menu_search)};
        // All four share this fragment's onClick, which tells them apart by identity.
        for (TextView item : items) {
            item.setOnClickListener(this);
        }
        return view;
    }

    /**
     * Without this call, onClick fails on the null drawer.
     */
    public void set_drawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    public void setSelectedItem(int which) {
        for (int i = 0; i < items.length; i++) {
            // Exactly the item numbered which is selected; 0 or a number above 4 clears them all.
            items[i].setSelected(i + 1 == which);
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap first closes the drawer on the end side.
        drawer.closeDrawer(GravityCompat.END);
        for (int i = 0; i < items.length; i++) {
            // The current screen's own item only closes the drawer.
            if (items[i] == v && !screens[i].isInstance(getActivity())) {
                Intent intent = new Intent(getActivity(), screens[i]);
                // A screen already in the stack comes back to the top instead of opening twice.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }
}
