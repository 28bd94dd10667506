package cn.melvono.dy.motv.widget.visibilityitem.items;

/**
 * A list entry of the app whose visibility is measured while the list scrolls and that can become
 * the active entry. Same contract as the framework's ListItem, so the framework's visibility
 * calculators work with the app's items.
 */
public interface ListItem extends com.jess.arms.utils.visibilityitem.items.ListItem {
}
