/*
 * Starts creating a room from an Activity and picks a path by room type. Type 2 asks the server
 * for an existing room through getExistMultiRoom. Types 5 and 6 call checkCreateAuth. Any other
 * type goes straight to gotoCreateRoom. When a reply blocks creation, a dialog offers to dismiss
 * the blocking room, and a successful dismissal continues into gotoCreateRoom and then the
 * optional Callback. The constructors, createRoom and createRoomDirect fill shared fields that the
 * later asynchronous steps read, so those fields must be set before a request starts.
 */
package com.pribenix.passport.scene;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.bean.ExistRoomBean;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.dialog.SocialDialog;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.core.PassportApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance serves one room type, because roomType is set only by the constructors.
 */
public class RoomCreateController {

    private Activity mActivity;
    /**
     * Set by createRoom(boolean, Callback) and read only after a successful dismissal, once the
     * create step has already run; createRoom(boolean) alone keeps whatever was set before.
     */
    public  Callback   mCallback;
    private Dialog     loadingDialog;

    /**
     * Base constructor that every other constructor chains to; it leaves targetId, spuId and
     * filmId empty, with source 1 and position 0.
     */
    public RoomCreateController(Activity mActivity, int type) {
        this.mActivity = mActivity;
        this.roomType = type;
    }

    /**
     * Builds a new dialog on each call and keeps it in loadingDialog so that hideLoading closes
     * that same one; Android dialogs must be shown from the main thread.
     */
    public void showLoading() {
        loadingDialog =
                LoadingDialogUtils.getInstance().createLoadingDialog(mActivity, mActivity.getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    private String  spuId      = "";
    private String  targetId   = "";
    private String  filmId     = "";
    private String  skuId;
    /**
     * Field initializers run before any constructor body, so the type given to the constructor
     * overwrites this default of 1.
     */
    private int     roomType   = 1;
    private String  filmName;
    /**
     * Sent as fieldType in the existence check and as FROM_SOURCE to the create screen.
     */
    private int fromSource = 1;
    private int fromPosition = 0;

    /**
     * The only constructor that sets filmId; with any other constructor, the direct create request
     * sends filmId as an empty string.
     */
    public RoomCreateController(Activity mActivity, int type, String filmId) {
        this(mActivity, type);
        this.filmId = filmId;
    }

    public RoomCreateController(Activity mActivity, int type, int fromSource) {
        this(mActivity, type);
        this.fromSource = fromSource;
    }

    public RoomCreateController(Activity mActivity, int type, int fromSource, int fromPosition) {
        this(mActivity, type, fromSource);
        this.fromPosition = fromPosition;
    }

    public RoomCreateController(Activity mActivity, int type, int fromSource, int fromPosition, String targetId) {
        this(mActivity, type, fromSource, fromPosition);
        this.targetId = targetId;
    }

    /**
     * Chains 81 to 76 to 71 to 66 to 37, so the base fields are filled first and spuId is assigned
     * last.
     */
    public RoomCreateController(Activity mActivity, int type, int fromSource, int fromPosition, String spuId, String targetId) {
        this(mActivity, type, fromSource, fromPosition, targetId);
        this.spuId = spuId;
    }

    /**
     * Stores the callback before the request starts, because the dismissal path reads it
     * asynchronously.
     */
    public void createRoom(boolean isShowLoading, Callback callback) {
        mCallback = callback;
        createRoom(isShowLoading);
    }

    private boolean directCreate = false;

    /**
     * Setting directCreate turns gotoCreateRoom from screen navigation into a create request.
     * Passing false means no loading dialog is shown. The spuId given here replaces the one from
     * the constructor.
     */
    public void createRoomDirect(boolean directCreate, String skuId, String spuId, String filmName) {
        this.directCreate = directCreate;
        this.skuId = skuId;
        this.spuId = spuId;
        this.filmName = filmName;
        createRoom(false);
    }

    public void createRoom(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        if (roomType == 2) {
            // For example, position 3, source 1 and targetId "abc" send position "3", targetId
            // "abc" and fieldType "1". observeOn comes before doFinally, so the dialog is closed
            // on the main thread after success or after the final error.
            ArmsUtils.obtainAppComponentFromContext(mActivity)
                     .repositoryManager()
                     .obtainRetrofitService(PassportApi.class)
                     .getExistMultiRoom(new GetParamsUtill().add("position", String.valueOf(fromPosition))
                                                            .add("targetId", targetId)
                                                            .add("fieldType", String.valueOf(fromSource))
                                                            .getParams())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .retryWhen(new RetryWithDelay(2, 2))
                     .doFinally(() -> {
                         if (isShowLoading) {
                             hideLoading();
                         }
                     })
                     .subscribe(new ErrorHandleSubscriber<BaseDataBean<ExistRoomBean>>(ArmsUtils.obtainAppComponentFromContext(mActivity.getApplicationContext()).rxErrorHandler()) {
                         @Override
                         public void onNext(BaseDataBean<ExistRoomBean> data) {
                             // A nonzero code and a null body are handled the same way: the
                             // server's msg is shown if it is present, otherwise the generic
                             // network error text.
                             if (data.code == 0) {
                                 if (data.data != null) {
                                     getExistRoomSuccess(data.data);
                                 } else {
                                     String msg = !TextUtils.isEmpty(data.msg) ? data.msg : mActivity.getString(R.string.login_network_error);
                                     ToastUtil.showToast(mActivity, msg);
                                 }
                             } else {
                                 String msg = !TextUtils.isEmpty(data.msg) ? data.msg : mActivity.getString(R.string.login_network_error);
                                 ToastUtil.showToast(mActivity, msg);
                             }
                         }

                         @Override
                         public void onError(Throwable t) {
                             // super.onError hands the throwable to the app's RxErrorHandler, and
                             // a generic toast follows.
                             super.onError(t);
                             ToastUtil.showToast(mActivity, mActivity.getString(R.string.login_network_error));
                         }
                     });
        } else if (roomType == 5 || roomType == 6) {
            // Only the base parameters from GetParamsUtill are sent; no position, source or target
            // is added for these types.
            ArmsUtils.obtainAppComponentFromContext(mActivity)
                     .repositoryManager()
                     .obtainRetrofitService(PassportApi.class)
                     .checkCreateAuth(new GetParamsUtill().getParams())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .retryWhen(new RetryWithDelay(2, 2))
                     .doFinally(() -> {
                         if (isShowLoading) {
                             hideLoading();
                         }
                     })
                     .subscribe(new ErrorHandleSubscriber<BaseDataBean<ExistRoomBean>>(ArmsUtils.obtainAppComponentFromContext(mActivity.getApplicationContext()).rxErrorHandler()) {
                         @Override
                         public void onNext(BaseDataBean<ExistRoomBean> model) {
                             if (model.code == 0) {
                                 if (model.data != null) {
                                     getExistRoomSuccess(model.data);
                                 } else {
                                     String msg = !TextUtils.isEmpty(model.msg) ? model.msg : mActivity.getString(R.string.login_network_error);
                                     ToastUtil.showToast(mActivity, msg);
                                 }
                             } else {
                                 String msg = !TextUtils.isEmpty(model.msg) ? model.msg : mActivity.getString(R.string.login_network_error);
                                 ToastUtil.showToast(mActivity, msg);
                             }
                         }

                         @Override
                         public void onError(Throwable t) {
                             super.onError(t);
                             ToastUtil.showToast(mActivity, mActivity.getString(R.string.login_network_error));
                         }
                     });
        } else {
            // No server check is made here, so navigation is synchronous and the loading dialog is
            // closed right after it opens.
            gotoCreateRoom();
            if (isShowLoading) {
                hideLoading();
            }
        }
    }

    /**
     * A create value of 0 means the user must confirm before continuing; any other value goes
     * straight to gotoCreateRoom.
     */
    private void getExistRoomSuccess(ExistRoomBean roomBean) {
        if (roomBean.getCreate() == 0) {
            String tip_str;
            // The tip text depends on the type that made the request; other types get an empty
            // tip.
            if (roomType == 2) {
                tip_str = mActivity.getString(R.string.create_room_gono_create_tip);
            } else if (roomType == 5 || roomType == 6) {
                tip_str = mActivity.getString(R.string.private_goon_create_tip);
            } else {
                tip_str = "";
            }
            DialogUtils.showDialog(mActivity, new SocialDialog(mActivity).setIconResource(R.drawable.ic_dialog_social03)
                                                                         .setContent(!TextUtils.isEmpty(roomBean.getText()) ? roomBean.getText() : "")
                                                                         .setTip(tip_str)
                                                                         .setButtonName(mActivity.getString(R.string.cancel), mActivity.getString(R.string.create_room_gono_create))
                                                                         .setButtonStatus(false, true)
                                                                         .showCheckBox(false)
                                                                         .setOnClickListener(new SocialDialog.OnClickListener() {
                                                                             @Override
                                                                             public void onClickRight(boolean isCheckBoxChecked) {
                                                                                 // Confirming dismisses the room whose id came in the
                                                                                 // reply and shows a loading dialog. Cancel and close
                                                                                 // do nothing, so they end the flow.
                                                                                 roomDismiss(String.valueOf(roomBean.getRoomId()), true);
                                                                             }

                                                                             @Override
                                                                             public void onClickLeft(boolean isCheckBoxChecked) {

                                                                             }

                                                                             @Override
                                                                             public void onClickClose() {

                                                                             }
                                                                         }));
        } else {
            gotoCreateRoom();
        }
    }

    //解散房间
    private void roomDismiss(String roomId, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        // Posts the room id; creation continues only from this request's success handler.
        ArmsUtils.obtainAppComponentFromContext(mActivity)
                 .repositoryManager()
                 .obtainRetrofitService(PassportApi.class)
                 .roomDismiss(new GetParamsUtill().add("roomId", roomId)
                                                  .getParams())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .retryWhen(new RetryWithDelay(2, 2))
                 .doFinally(() -> {
                     if (isShowLoading) {
                         hideLoading();
                     }
                 })
                 .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(mActivity.getApplicationContext()).rxErrorHandler()) {
                     @Override
                     public void onNext(BaseDataBean model) {
                         // On code 0 the app navigates or creates first and only then notifies the
                         // callback. Any other code shows the server message and stops.
                         if (model.code == 0) {
                             gotoCreateRoom();
                             if (mCallback != null) {
                                 mCallback.continueCreate();
                             }
                         } else {
                             ToastUtil.showToast(mActivity, model.msg);
                         }
                     }

                     @Override
                     public void onError(Throwable t) {
                         super.onError(t);
                         ToastUtil.showToast(mActivity, mActivity.getString(R.string.login_network_error));
                     }
                 });
    }

    /**
     * Final step of every path. It either opens a creation screen or, when directCreate is set,
     * creates the room on the server at once.
     */
    private void gotoCreateRoom() {
        if (!directCreate) {
            // Types 5 and 6 open the same screen and carry no extras.
            if (roomType == 5) {
                ARouter.getInstance()
                       .build("/videosession/PrivateRoomCreateActivity")
                       .navigation(mActivity);
            } else if (roomType == 6) {
                ARouter.getInstance()
                       .build("/videosession/PrivateRoomCreateActivity")
                       .navigation(mActivity);
            } else {
                // The type is passed as a string, so roomType 2 becomes "2". Source and position
                // go as ints.
                ARouter.getInstance()
                       .build("/videosession/RoomCreateActivity")
                       .withString("type", String.valueOf(roomType))
                       .withInt("FROM_SOURCE", fromSource)
                       .withInt("FROM_POSITION", fromPosition)
                       .withString("TARGET_ID", spuId)
                       .withString("TARGET_ID", targetId)
                       .navigation(mActivity);
            }
        } else {
            // This request always sends type "5", whatever roomType is. It shows no loading dialog
            // and has no doFinally step.
            ArmsUtils.obtainAppComponentFromContext(mActivity)
                     .repositoryManager()
                     .obtainRetrofitService(PassportApi.class)
                     .roomCreate(
                             new GetParamsUtill().add("filmId", filmId)
                                                 .add("skuId", skuId)
                                                 .add("spuId", spuId)
                                                 .add("type", "5") //私密房
                                                 .add("agreement", "1")
                                                 .add("hallId", "0") //所属影厅
                                                 .getParams())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .retryWhen(new RetryWithDelay(2, 2))
                     .subscribe(new ErrorHandleSubscriber<BaseDataBean<CommonBean>>(ArmsUtils.obtainAppComponentFromContext(mActivity.getApplicationContext()).rxErrorHandler()) {
                         @Override
                         public void onNext(BaseDataBean<CommonBean> model) {
                             // A reply counts only when data is present and success() is true;
                             // otherwise the server message is shown.
                             if (model.data == null || !model.success()) {
                                 ToastUtil.showToast(mActivity, model.msg);
                                 return;
                             }
                             if (!TextUtils.isEmpty(String.valueOf(model.data.roomId))) {
                                 // Opens the newly created room by its returned id through the
                                 // room access request.
                                 LivePlayerRequestCotroller livePlayerRequestCotroller =
                                         new LivePlayerRequestCotroller(mActivity, String.valueOf(model.data.roomId));
                                 livePlayerRequestCotroller.roomAccess();
                                 // Event properties for analytics; a null filmName is sent as an
                                 // empty string.
                                 Map map = new HashMap<>();
                                 map.put("room_id", String.valueOf(model.data.roomId));
                                 map.put("film_id", filmId);
                                 map.put("film_name", TextUtils.isEmpty(filmName) ? "" : filmName);
                                 //房间创建成功
                                 PribenixAgent.montiorSensors()
                                           .track("baochang_creating_success", ArmsUtils.warpMap(map));
                             }
                         }

                         @Override
                         public void onError(Throwable t) {
                             // Only the error handler runs here; unlike the other requests, no
                             // toast is shown.
                             super.onError(t);
                         }
                     });
        }
    }

    /**
     * Lets the caller react once a blocking room has been dismissed and creation has continued.
     */
    public interface Callback {
        void continueCreate();
    }
}
