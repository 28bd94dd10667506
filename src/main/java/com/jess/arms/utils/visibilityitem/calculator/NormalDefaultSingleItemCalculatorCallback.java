/*
 * Forwards the calculator's activate and deactivate decisions directly to the ListItem's setActive
 * and deactivate, with its view and adapter position, and keeps no state of its own.
 */
package com.jess.arms.utils.visibilityitem.calculator;

import android.view.View;

import com.jess.arms.utils.visibilityitem.items.ListItem;

/**
 * Hands activation changes to the items themselves.
 */
public class NormalDefaultSingleItemCalculatorCallback implements NormalSingleListViewItemActiveCalculator.Callback<ListItem> {

    @Override
    public void activateNewCurrentItem(ListItem item, View view, int position) {
        item.setActive(view, position);
    }

    @Override
    public void deactivateCurrentItem(ListItem item, View view, int position) {
        item.deactivate(view, position);
    }
}
