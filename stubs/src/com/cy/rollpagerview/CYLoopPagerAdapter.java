// Stand-in for RollPagerView (not served): a looping pager adapter that inflates one layout per item and binds it through a ViewHolder.
package com.cy.rollpagerview;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.rollpagerview.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are built from the data list, and the looping position is reduced modulo the real count,
 * so position 7 with 3 items shows item 2. Each page gets a freshly inflated layout, a new
 * ViewHolder and a click handler bound to that item. Because getItemPosition returns
 * POSITION_NONE, every data change rebuilds all pages. Scroll events from the parent's pager reach
 * onPageScrolled with the position and the pixel offset only.
 */
public abstract class CYLoopPagerAdapter<T> extends LoopPagerAdapter {
    private final List<T> data;

    public CYLoopPagerAdapter(RollPagerView parent) {
        this(parent, new ArrayList<>());
    }

    public CYLoopPagerAdapter(RollPagerView parent, List<T> data) {
        this.data = data;
        parent.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                CYLoopPagerAdapter.this.onPageScrolled(position, positionOffsetPixels);
            }
        });
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getRealCount() {
        return data == null ? 0 : data.size();
    }

    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public int getItemType(int position) {
        return 0;
    }

    public void onItemClick(int position, T item) {
    }

    public void onPageScrolled(int position, int positionOffsetPixels) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int realPosition = position % getRealCount();
        final T item = data.get(realPosition);
        View view = LayoutInflater.from(container.getContext())
                .inflate(getItemLayoutID(realPosition, item), container, false);
        view.setOnClickListener(v -> onItemClick(realPosition, item));
        bindDataToView(new ViewHolder(view), realPosition, item);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public ViewHolder setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }
    }
}
