/*
 * Pages through a caller-supplied list of fragments: getItem returns the fragment at the given
 * index and getCount returns the list size, so a change in the list's size needs
 * notifyDataSetChanged.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TicketFolderPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public TicketFolderPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Delegates unchanged to FragmentPagerAdapter's primary-item handling.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
