/*
 * Fills AvailableCouponFilmsActivity's sourceIdentityHashCode field from the launching Intent's
 * string extra of the same name, after looking up ARouter's SerializationService; the field is
 * left null when the extra is absent.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AvailableCouponFilmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AvailableCouponFilmsActivity substitute = (AvailableCouponFilmsActivity)target;
    substitute.sourceIdentityHashCode = substitute.getIntent().getStringExtra("sourceIdentityHashCode");
  }
}
