/*
 * Builds a picker for a simulated location and stores the chosen latitude and longitude in shared
 * preferences under the keys "lat" and "lng". A horizontal two-row grid lists the preset names
 * from SimulationLocaionUtils, and tapping one records it in currentStr. The "other" label opens a
 * panel with latitude and longitude fields instead. Nothing is stored until saveLoaction is
 * called: it saves the preset's coordinates first, then lets any typed coordinates overwrite them.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.SimulationLocaionUtils;
import com.pribenix.baseui.R;
import com.pribenix.baseui.view.adapter.LocationSelectAdapter;

import java.util.List;

public class SimulationLocationView extends LinearLayout {

    private View rootView;

    private TextView locTv;
    private RecyclerView locRecycler;
    private LocationSelectAdapter locationSelectAdapter;
    private TextView locOther;
    private LinearLayout locOtherLl;
    private EditText locLat;
    private EditText locLng;

    private SimulationLocaionUtils simulationLocaionUtils;
    /**
     * Stays empty until a preset is tapped, and saveLoaction skips the preset lookup while it is
     * empty; tapping "other" does not clear it.
     */
    private String currentStr = "";

    public SimulationLocationView(Context context) {
        super(context);
        initView(context);
    }

    public SimulationLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimulationLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent drops the layout parameters declared on the XML root, so
        // addView gives it this LinearLayout's default parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.simulation_location_layout, null);
        locTv = rootView.findViewById(R.id.location_tv);
        locRecycler = rootView.findViewById(R.id.location_recyclerview);
        locOther = rootView.findViewById(R.id.location_other);
        locOtherLl = rootView.findViewById(R.id.location_other_ll);
        locLat = rootView.findViewById(R.id.location_lat);
        locLng = rootView.findViewById(R.id.location_lng);
        addView(rootView);
        setAdapter(context);
        locOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so the panel and label are only updated once.
                if(DoubleClickUtils.isFastClick())return;
                locOtherLl.setVisibility(View.VISIBLE);
                locTv.setText("模拟位置 :  其他");
            }
        });

    }

    private void setAdapter(Context context) {
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways,
        // filled column by column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        locRecycler.setLayoutManager(layoutManager);
        simulationLocaionUtils = SimulationLocaionUtils.getIntece();
        List<String> locationName = simulationLocaionUtils.getLocationName(context);
        locationSelectAdapter = new LocationSelectAdapter(locationName);
        locRecycler.setAdapter(locationSelectAdapter);
        locationSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list that was handed to the adapter, so the name
                // always matches the tapped item.
                currentStr = locationName.get(position);
                locTv.setText("模拟位置 :  "+currentStr);
                // Picking a preset closes the manual entry panel and hides the keyboard, using the
                // tapped view's window token.
                if(locOtherLl.getVisibility()==View.VISIBLE){
                    locOtherLl.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    private void getEditViewLocation(){
        if(locOtherLl.getVisibility()==View.VISIBLE){
            String lng = locLng.getText().toString();
            String lat = locLat.getText().toString();
            // Both fields must be filled, so typing only a latitude overwrites nothing and the
            // earlier stored pair stays intact.
            if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lng)){
                BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp,"lng",lng);
                BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp,"lat",lat);
            }
        }
    }

    /**
     * Called by the owner to commit the current selection; the name's misspelling is part of the
     * public API.
     */
    public void saveLoaction(Context context){
        if(!TextUtils.isEmpty(currentStr)){
            String[] strings = simulationLocaionUtils.getLocation(context,currentStr);
            // A "0" element is skipped, so the previously stored value for that key is kept.
            if(!"0".equals(strings[0]))
            BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp,"lat",""+strings[0]);
            if(!"0".equals(strings[1]))
                BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp,"lng",""+strings[1]);
        }
        // Runs after the preset save so typed values win, for example: pick a preset, tap "other",
        // fill both fields, and the typed pair is what ends up stored.
        getEditViewLocation();
        // Reads the stored values back, so the log shows what was actually saved rather than what
        // was entered.
        Log.i("====Location","lat="+BaseSharePreferenceUtill.getStringData(context,"lat","")+
                ",lng="+BaseSharePreferenceUtill.getStringData(context,"lng",""));
    }


}
