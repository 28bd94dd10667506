/*
 * Plays a ticket-machine style success animation, then lets the user open the video page or go
 * back home. initData reads a PayVerifyBean from the intent extra "payVerifyBean" and fills the
 * ticket card from it. It then starts a chained AnimatorSet on two placeholder buttons. The end
 * listener of each stage starts the next: first the ticket slide-down, then the fade-in of the
 * go-to-pay button and back text. mAnimatorSet holds whichever set was started last, and onDestroy
 * cancels it while it is still started or running.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.di.component.DaggerPayMachineComponent;
import cn.melvono.dy.motv.di.module.PayMachineModule;
import cn.melvono.dy.motv.mvp.contract.PayMachineContract;
import cn.melvono.dy.motv.mvp.presenter.PayMachinePresenter;
import cn.melvono.dy.motv.widget.PayTicketMachineView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付机器
 */
@Route(path = "/pay/PayMachineActivity")
public class PayMachineActivity extends BaseActivity<PayMachinePresenter> implements PayMachineContract.View {


    private ImageView iv_pay_machine_film;//电影票图片
    private Button btn_animatorOne, btn_animatorTwo, btn_go_to_pay;//需要变化的button
    private TextView tv_pay_machine_back;
    private ImageView iv_pay_done;
    private ImageView ivFilmPost;
    private AnimatorSet mAnimatorSet;
    private ScrollView sv_machine_film;//滑动电影票出来的scrollView
    private LinearLayout ll_machine_ticket;//滑动的电影票layout
    private TextView tv_pay_hint;
    private Animation anim;
    /**
     * Durations are in milliseconds; with 500 for stage one, stage two starts at 500 ms and stage
     * three at 1000 ms of the first set.
     */
    private int durationTimeOne = 500;//第一个button渐隐的动画时间
    private int durationFilmImgOne = 1000;//电影票主体图片出现的动画时间
    private int durationSlideDownIn = 1000;//渐变出电影的动画时间
    private int durationGoToPayAnimation = 700;//去支付渐现
    private ImageView iv_pay_machine_film_bg;
    private PayTicketMachineView viewCardHigherMiddle;
    /**
     * Stays null when the intent lacks the extra; every step that needs the bean is then skipped,
     * including controlBottomUI, the coupon data and the go-to-pay click.
     */
    private PayVerifyBean payVerifyBean;
    private String skuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明
        BaseSystemUtils.setStatusBarBg(this,0);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-screen component with this activity passed to PayMachineModule, then
        // injects members, which sets the presenter field.
        DaggerPayMachineComponent
                .builder()
                .appComponent(appComponent)
                .payMachineModule(new PayMachineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_machine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ll_machine_ticket = (LinearLayout) findViewById(R.id.ll_machine_ticket);
        btn_go_to_pay = (Button) findViewById(R.id.btn_go_to_pay);
        btn_animatorOne = (Button) findViewById(R.id.btn_animatorOne);
        btn_animatorTwo = (Button) findViewById(R.id.btn_animatorTwo);
        iv_pay_done = (ImageView) findViewById(R.id.iv_pay_done);
        tv_pay_machine_back = (TextView) findViewById(R.id.tv_pay_machine_back);
        tv_pay_hint = (TextView) findViewById(R.id.tv_pay_hint);
        sv_machine_film = (ScrollView) findViewById(R.id.sv_machine_film);
        iv_pay_machine_film = (ImageView) findViewById(R.id.iv_pay_machine_film);
        iv_pay_machine_film_bg=(ImageView)findViewById(R.id.iv_pay_machine_film_bg);
        ivFilmPost = (ImageView) findViewById(R.id.iv_film_post);
        viewCardHigherMiddle =findViewById(R.id.view_card_higher_middle);


        // Starting state: the real go-to-pay button stays hidden until the ticket slide-down ends,
        // and the first placeholder button is shown so stage one has something to animate.
        btn_go_to_pay.setVisibility(View.GONE);
        btn_animatorOne.setVisibility(View.VISIBLE);
        // Requests a scroll to the bottom of the ticket scroll view.
        sv_machine_film.fullScroll(ScrollView.FOCUS_DOWN);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without this extra, payVerifyBean keeps its null value.
        if (intent.hasExtra("payVerifyBean")) {

            payVerifyBean = intent.getParcelableExtra("payVerifyBean");
        }
        if (payVerifyBean != null) {
            // Any exception from initDataPayCoupon is printed and swallowed, so skuId is still
            // read and the animation chain still starts.
            try {
                initDataPayCoupon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            skuId = payVerifyBean.getSkuId();
        }
        // Hides the back text (only when a bean exists) after initDataPayCoupon made it visible;
        // it must come after that call, or the back text would be shown again before the
        // animation.
        controlBottomUI(View.GONE);
        animationSet();//初始化按钮动画

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only while the set is started or running; by then the field may already hold the
        // go-to-pay set instead of the first one.
        if (mAnimatorSet.isRunning() || mAnimatorSet.isStarted()) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;

        }
    }

    @OnClick({R.id.tv_pay_machine_back, R.id.btn_go_to_pay})
    public void onClick(View view) {
        // Clicks inside the fast-click window are dropped, on top of the debouncing listener
        // installed by the view binding.
        if (DoubleClickUtils.isFastClick()) {
            return;//抖动处理
        }
        switch (view.getId()) {

            //回到首页
            case R.id.tv_pay_machine_back:
                //进去首页，携带loginActivity这个标志
                Nav.toMainWithFLag(this, "loginActivity");
                // After starting the main screen, posts a MessageEvent with code 120 and no
                // payload to EventBus subscribers.
                EventBus.getDefault().post(new MessageEvent(120, null, null));
                break;
            //点击播放
            case R.id.btn_go_to_pay:
                btnOnClickGoToPay();
        }
    }

    private void btnOnClickGoToPay() {


        // Without a bean there is nothing to pass on, so the click does nothing and the screen
        // stays open.
        if (payVerifyBean == null) {
            return;
        }
        // Passes the ticket number, film name and SKU id to the video detail route, then finishes,
        // so pressing back does not return here.
        ARouter.getInstance().build("/player/VideoDetailActivity")
                .withString("ticketNum",payVerifyBean.ticketNo)
                .withString("filmName",payVerifyBean.filmName)
                .withString("skuId", payVerifyBean.getSkuId())
                .navigation(this);
        finish();

    }

    /**
     * 有支付信息时设置返回按钮的可见性
     */
    private void controlBottomUI(int hide) {
        // Acts only when a bean exists; without payment data the back text keeps its layout
        // visibility through every stage.
        if(null != tv_pay_machine_back &&  payVerifyBean != null) {
            tv_pay_machine_back.setVisibility(hide);
        }
    }

    /**
     * 购票机器开启动画
     */
    private void startPayMachineAnimation() {
        //show sv_machine_film
        anim = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);
        // The 1000 ms here overrides the duration in the animation resource; fillAfter keeps the
        // ticket layout at its end position afterwards.
        anim.setDuration(durationSlideDownIn);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (btn_animatorTwo == null)
                    return;
                // Swaps the placeholder for the real go-to-pay button and keeps the back text
                // invisible while the final fades run.
                btn_animatorTwo.setVisibility(View.GONE);//btn_animator消失
                btn_go_to_pay.setVisibility(View.VISIBLE);//去支付按钮出现

                controlBottomUI(View.INVISIBLE);
                startGoToPayAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_machine_ticket.startAnimation(anim);

    }


    /**
     * 开始去支付的渐变动画
     */
    public void startGoToPayAnimation() {
        //渐现
        ObjectAnimator goToPayAlpha = ObjectAnimator.ofFloat(btn_go_to_pay, "alpha", 0f, 1.0f);
        // Both fades last 700 ms and backAlpha plays after goToPayAlpha, so the button fades in
        // over 0–700 ms and the back text over 700–1400 ms.
        goToPayAlpha.setDuration(durationGoToPayAnimation);
        goToPayAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != tv_pay_machine_back) {
                    // Runs when the button fade ends, before the back fade starts. The back text
                    // is shown when roomType is empty and kept invisible otherwise; with no bean,
                    // controlBottomUI does nothing in either branch.
                    if (payVerifyBean == null ||
                            TextUtils.isEmpty(payVerifyBean.roomType)) {
                        controlBottomUI(View.VISIBLE);

                    } else {
                        controlBottomUI(View.INVISIBLE);
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //渐现返回
        ObjectAnimator backAlpha = ObjectAnimator.ofFloat(tv_pay_machine_back, "alpha", 0f, 1.0f);
        backAlpha.setDuration(durationGoToPayAnimation);

        // Replaces the first set in the field, so a later onDestroy cancels this set.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(goToPayAlpha);
        mAnimatorSet.play(backAlpha).after(goToPayAlpha);
        mAnimatorSet.start();

    }


    // 可以播放一系列动画，而不仅仅是一个动画要一块播放
    private void animationSet() {
        //第一个动画
        ObjectAnimator oneScaleX = ObjectAnimator.ofFloat(btn_animatorOne, "scaleX", 1f, 1.0f, 0.1f);
        oneScaleX.setDuration(durationTimeOne);
        oneScaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End of stage one: swaps the first placeholder for the second.
                if (null != btn_animatorOne) {
                    btn_animatorOne.setVisibility(View.GONE);
                }
                if (null != btn_animatorTwo) {
                    btn_animatorTwo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ObjectAnimator oneAlpha = ObjectAnimator.ofFloat(btn_animatorOne, "alpha", 1.0f, 1.0f, 0.0f);
        oneAlpha.setDuration(durationTimeOne);

        // Converted to pixels; button two rises by this distance.
        float dimension = getResources().getDimension(R.dimen.base350dp);

        //第二个动画    with()上一个动画同时执行  after()方法  在上一个动画执行之后执行
        ObjectAnimator twoTranslationY = ObjectAnimator.ofFloat(btn_animatorTwo, "translationY", 0f, -dimension);
        ObjectAnimator twoScaleY = ObjectAnimator.ofFloat(btn_animatorTwo, "scaleY", 1f, 0.2f);
        ObjectAnimator twoScaleX = ObjectAnimator.ofFloat(btn_animatorTwo, "scaleX", 1f, 0.7f);
        ObjectAnimator twoAlpha = ObjectAnimator.ofFloat(btn_animatorTwo, "alpha", 1.0f, 0.0f);
        twoAlpha.setDuration(durationTimeOne);
        twoTranslationY.setDuration(durationTimeOne);
        twoScaleY.setDuration(durationTimeOne);
        // This listener ends stage two by showing the done icon and hiding button two; stage three
        // is keyed on this same animator through after(twoTranslationY).
        twoTranslationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (iv_pay_done == null)
                    return;
                iv_pay_done.setVisibility(View.VISIBLE); //完成图标一直隐藏着  这时候才显示
                btn_animatorTwo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //第三个动画
        float dimension2 = getResources().getDimension(R.dimen.base44dp);
        ObjectAnimator doneTranslationY = ObjectAnimator.ofFloat(iv_pay_done, "translationY", 0f, -dimension2);
        doneTranslationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Fires when doneTranslationY ends, so the slide-down starts without waiting for the
            // 1000 ms film and hint fades.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (tv_pay_hint == null)
                    return;
                tv_pay_hint.setVisibility(View.VISIBLE);
                iv_pay_machine_film.setVisibility(View.VISIBLE);
                iv_pay_done.setVisibility(View.VISIBLE);
                startPayMachineAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator filmAlpha = ObjectAnimator.ofFloat(iv_pay_machine_film, "alpha", 0f, 1.0f);
        filmAlpha.setDuration(durationFilmImgOne);
        ObjectAnimator hintAlpha = ObjectAnimator.ofFloat(tv_pay_hint, "alpha", 0f, 1.0f);
        hintAlpha.setDuration(durationFilmImgOne);

        // Timeline: stage one runs 0–500 ms and stage two 500–1000 ms, and stage three starts at
        // 1000 ms. The after() calls key on oneScaleX and twoTranslationY, whose listeners drive
        // the visibility swaps.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(oneScaleX).with(oneAlpha);//调用方法  同时执行第一个动画
        mAnimatorSet.play(twoTranslationY).with(twoAlpha).with(twoScaleX).with(twoScaleY).after(oneScaleX);
        mAnimatorSet.play(doneTranslationY).with(hintAlpha).with(filmAlpha).after(twoTranslationY);

        mAnimatorSet.start();
    }


    public void initDataPayCoupon() throws Exception {
        // The card size comes from base251dp × base143dp, truncated to whole pixels, and sizes the
        // background image load.
        int imgWidth = (int) getResources().getDimension(R.dimen.base251dp);
        int imgHeight = (int) getResources().getDimension(R.dimen.base143dp);
        ImageLoadProxy.into(this, payVerifyBean.getImgPath(), iv_pay_machine_film_bg,
                imgWidth,imgHeight);
        // Sets the button label now, although the button stays hidden until the slide-down ends.
        btn_go_to_pay.setText(R.string.go_to_play);
        //返回首页按钮出现
        controlBottomUI(View.VISIBLE);

        // Loads the same image path into the poster view through the four-argument overload with
        // null.
        ImageLoadProxy.into(this,payVerifyBean.getImgPath(),null,ivFilmPost);

        // The ticket card view renders the remaining bean fields itself.
        viewCardHigherMiddle.updateView(payVerifyBean);

    }

}
