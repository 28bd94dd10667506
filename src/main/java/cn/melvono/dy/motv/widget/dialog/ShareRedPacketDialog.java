/*
 * Share prompt filled from the PayVerifyBean's share data that passes a ShareInfoBean to ShareUtil
 * when the share row is tapped. ButterKnife fills the view fields through
 * ShareRedPacketDialog_ViewBinding, which also routes both clickable views to onClick. onCreate
 * sets up the texts, the share bean and the show and dismiss listeners only when the bean carries
 * share data. Otherwise the texts stay as laid out and tapping share shows a toast. Showing the
 * dialog and tapping share each send an event map through PribenixAgent.montiorYT().
 */
package cn.melvono.dy.motv.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.listener.ShareDialogOnDismissListener;
import com.pribenix.share.third.ShareUtil;

import java.util.HashMap;

/**
 * 分享红包弹框
 */
public class ShareRedPacketDialog extends AppCompatDialog {
    /**
     * Package-private so the generated binding can assign them.
     */
    ImageView ivCombinedShape;
    LinearLayout llShareFriend;
    TextView tv_red_packet_money;
    TextView tv_share;
    LinearLayout ll_dialog_share_red;
    TextView tv_share_red_packet_subtitle;
    /**
     * Kept for the share call and cast to Activity in the dismiss listener.
     */
    private Context mContext;
    private PayVerifyBean payVerifyBean;
    private ShareInfoBean mShareInfoBean;
    private PayVerifyBean.ShareBean shareBean;

    public ShareRedPacketDialog(Context context, PayVerifyBean beans) {
        super(context, R.style.show_dialog_animation);
        this.mContext = context;
        payVerifyBean = beans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_red_packet_hint);
        ButterKnife.bind(this);
        // Without share data, mShareInfoBean stays null and neither listener below is registered.
        if (payVerifyBean != null && payVerifyBean.getShare() != null) {
            mShareInfoBean = new ShareInfoBean();
            shareBean = payVerifyBean.getShare();
            initView();
            initShareBean();
        }
    }

    /**
     * Copies the five share fields one to one; shareBean must already be set.
     */
    private void initShareBean() {
        mShareInfoBean.setShareContent(shareBean.shareContent);
        mShareInfoBean.setShareResourceUrl(shareBean.shareResourceUrl);
        mShareInfoBean.setShareThumImgUrl(shareBean.shareThumImgUrl);
        mShareInfoBean.setShareTitle(shareBean.shareTitle);
        mShareInfoBean.setShareType(shareBean.shareType);
    }

    private void initView() {
        payVerifyBean.getBigMain();
        String title = shareBean.mainTitle;
        tv_red_packet_money.setText(shareBean.mainTitle);
        tv_share_red_packet_subtitle.setText(shareBean.subTitle);
        tv_share.setText(shareBean.shareButton);

        // On every dismiss, resets the host Activity window's alpha to 1. If mContext is not an
        // Activity, the cast fails and the exception is only printed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    Activity mActivity = (Activity) mContext;
                    WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                    params.alpha = 1f;
                    mActivity.getWindow().setAttributes(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fires on every show, including the re-show after sharing, so one instance can send this
        // show event more than once.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "fin");
                map.put("start", "fin");
                map.put("event", "2");
                map.put("end", "fin.tc");
                PribenixAgent.montiorYT().onEvent(map);
            }
        });
    }

    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_combined_shape:
                dismiss();
                break;
            case R.id.ll_share_friend:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "fin");
                map.put("start", "fin.tc");
                map.put("event", "1");
                map.put("end", "lbhb");
                PribenixAgent.montiorYT().onEvent(map);
                // Reached when onCreate skipped setup because the bean had no share data.
                if (mShareInfoBean == null) {
                    ToastUtil.showToast(getContext(), StringUtils.getString(R.string.share_empty_data));
                } else {
                    // The callback shows this same dialog again once the share UI closes. The
                    // dismiss() right after hides it in the meantime and also runs the alpha-reset
                    // listener.
                    ShareUtil.getInstance().commonToShare(mContext, mShareInfoBean, new ShareDialogOnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //启动原来的dialog
                            ShareRedPacketDialog.this.show();
                        }
                    });
                    dismiss();
                }
                break;
        }
    }
}
