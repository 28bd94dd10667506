/*
 * Builds one points-history row: the nickname, then a sentence made of a verb, the point count and
 * a unit. The verb and unit depend on the operation type and on whether the row's nickname equals
 * the current user's name, taken from the UserInfoBean passed in at construction.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PointsRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.module_passport.bean.UserInfoBean;

import java.util.List;

public class CLMyPointsAdapter extends BaseQuickAdapter<PointsRecordBean.PointsRecordItem, BaseViewHolder> {

    private TextView tvName,tvContent;
    private String userId;
    private UserInfoBean userInfo;
    public CLMyPointsAdapter(List<PointsRecordBean.PointsRecordItem> data,UserInfoBean userInfo) {
   /**
    * 参数一：item的布局；仅填layout.xxx即可。
    */
    super(R.layout.cl_my_points_item, data);
        this.userInfo=userInfo;
}

    @Override
   protected void convert(BaseViewHolder helper,  PointsRecordBean.PointsRecordItem item) {
        tvName = helper.getView(R.id.tv_name);
        tvContent = helper.getView(R.id.tv_content);
        tvName.setText(item.nickname);
        String verb = "消耗";
        String unit = "积分";
        // Type 1 gives "消耗" with "积分". Any other type gives "获得" when the nickname matches the
        // current user's name, otherwise "贡献", followed by "积分奖励". For example, type 2 with 30
        // points from another user reads "贡献30积分奖励".
        if (item.operationType==1){
            verb = "消耗";
        }else {
            if (item.nickname.equals(userInfo.getUserName())){
                verb = "获得";
            }else {
                verb = "贡献";
            }
        }
        if (item.operationType==1){
           unit = "积分";
        }else {
            unit = "积分奖励";
        }
        StringBuilder stringBuilder = new StringBuilder(verb);

        tvContent.setText(stringBuilder.append(item.points).append(unit));
    }
}
