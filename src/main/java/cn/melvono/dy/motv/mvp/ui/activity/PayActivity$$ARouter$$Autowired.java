/*
 * Injector that ARouter's Autowired mechanism calls for PayActivity: inject casts the target,
 * looks up the serialization service, and copies the "sourceIdentityHashCode" string extra from
 * the activity's intent into the field of the same name.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.sourceIdentityHashCode = substitute.getIntent().getStringExtra("sourceIdentityHashCode");
  }
}
